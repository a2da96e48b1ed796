/*
 * Checks HttpHelper.postRequest against the StubServer. A normal config request and a failed one
 * each reach the callback once, the first with status 1 and the data, the second with status 0 and
 * the server's message. A port with nothing listening drives the retry path, which the test
 * expects to take at least 30 seconds, end with status 0 and a timeout message, and show exactly
 * one toast.
 */
package com.velvonex.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvonex.SdkTestSupport;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HttpHelperTest extends SdkTestSupport {

    private final List<ResponseResult<JSONObject>> results = new ArrayList<>();

    @Test
    public void successAndFailureCodesReachTheCallback() {
        // The config answer carries this version code, which is read back through getData().
        SERVER.setLatestVersion(5, "http://127.0.0.1/app.apk");
        HttpHelper.postRequest(activity, Url.BY_INIT, new TreeMap<>(), "", "", results::add);
        waitFor("config", () -> results.size() == 1);
        assertEquals(1, results.get(0).getStatusCode());
        assertEquals(5, results.get(0).getData().optInt("version_code"));

        SERVER.failPath("/app/init", "服务维护中");
        HttpHelper.postRequest(activity, Url.BY_INIT, new TreeMap<>(), "", "", results::add);
        waitFor("failure", () -> results.size() == 2);
        assertEquals(0, results.get(1).getStatusCode());
        assertEquals("服务维护中", results.get(1).getMessage());
    }

    @Test
    public void unreachableServerIsRetriedThenFailsWithOneToast() throws Exception {
        int port;
        // Binding port 0 and then closing the socket gives a port with nothing listening, so
        // connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        long start = System.currentTimeMillis();
        HttpHelper.postRequest(activity, "http://127.0.0.1:" + port + "/app/init", new TreeMap<>(), "", "", results::add);
        waitFor("failure after retries", () -> results.size() == 1);
        // three retries wait 5 s, 10 s and 15 s
        assertTrue(System.currentTimeMillis() - start >= 30000);
        assertEquals(0, results.get(0).getStatusCode());
        assertEquals("请求超时", results.get(0).getMessage());
        assertEquals("网络异常，请关闭后重新打开移动网络或WiFi重试", ShadowToast.getTextOfLatestToast());
        // There is one toast for the whole request, not one per attempt.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
