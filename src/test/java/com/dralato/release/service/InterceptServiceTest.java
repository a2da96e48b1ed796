/*
 * Tests InterceptService against the test server from SdkTestSupport. An unlisted uid passes and
 * sends the expected request fields. A blocked uid only shows a toast. A null callback or an
 * unreachable server produces a toast or an error event.
 */
package com.dralato.release.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dralato.release.model.UserInfoModel;
import com.velvonex.SdkTestSupport;

import java.net.ServerSocket;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class InterceptServiceTest extends SdkTestSupport {

    private final UserInfoModel model = new UserInfoModel();

    @Test
    public void unlistedUidPasses() {
        new InterceptService(activity, "app1", "p1", "u1", model, recorder);
        waitFor("login success", () -> recorder.has("interceptPass"));
        assertSame(model, recorder.userInfoModel);
        Map<String, String> request = SERVER.requests("/release/intercept").get(0);
        assertEquals("u1", request.get("uid"));
        assertEquals("app1", request.get("appId"));
        // The IMEI goes out as an empty string, while the device id must be non-empty.
        assertEquals("", request.get("imei"));
        assertTrue(!request.get("deviceId").isEmpty());
    }

    @Test
    public void blockedUidShowsTheMessageOnly() {
        SERVER.block("u2");
        new InterceptService(activity, "app1", "p1", "u2", model, recorder);
        waitFor("toast", () -> ShadowToast.shownToastCount() == 1);
        assertEquals("该账号已被限制登录", ShadowToast.getTextOfLatestToast());
        // The blocked case produces no callback event at all, only the message.
        assertTrue(recorder.events.isEmpty());
    }

    @Test
    public void unreachableServerOrMissingCallback() throws Exception {
        new InterceptService(activity, "app1", "p1", "u3", model, null);
        waitFor("toast", () -> ShadowToast.shownToastCount() == 1);
        assertEquals("Callback不能为空！", ShadowToast.getTextOfLatestToast());

        String url = System.getProperty("dralato.intercept.url");
        // Binding to port 0 picks a free port, and closing the socket leaves nothing listening
        // there, so the connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("dralato.intercept.url", "http://127.0.0.1:" + socket.getLocalPort() + "/release/intercept");
        }
        try {
            new InterceptService(activity, "app1", "p1", "u3", model, recorder);
            waitFor("error", () -> recorder.has("onError:2:InterceptService Failed"));
        } finally {
            // Restored in finally so that later tests use the original server address.
            System.setProperty("dralato.intercept.url", url);
        }
    }
}
