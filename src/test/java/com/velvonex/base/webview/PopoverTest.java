/*
 * Tests the popover flow, in which the server marks a path as needing a web check. HttpHelper then
 * starts BoxWebActivity on the box URL and holds the request's callback, and
 * BoxJsInterfaceImpl.closeBox ends the popover. A verification code from the StubServer makes the
 * held request go out again and answer normally, and an empty code fails it at once. A popover
 * marked as on-success answers first and then opens with no callback held. After closing,
 * alreadyHaveBoxUrl is expected to be false in every case, and the last test checks that a logout
 * from the page reaches the game.
 */
package com.velvonex.base.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velvonex.SdkTestSupport;
import com.velvonex.base.network.HttpHelper;
import com.velvonex.base.network.HttpHelperUtils;
import com.velvonex.base.network.ResponseResult;
import com.velvonex.core.parse.project.Project;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PopoverTest extends SdkTestSupport {

    private final List<ResponseResult<JSONObject>> results = new ArrayList<>();

    /** Waits for HttpHelper to start the popover, then opens it as Android would. */
    private BoxWebActivity openedBox() {
        // A one-element array lets the lambda hand the matched Intent out; getNextStartedActivity
        // consumes each intent, so unrelated ones are passed over until the BoxWebActivity one
        // appears.
        Intent[] started = new Intent[1];
        waitFor("popover activity", () -> (started[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null
                && BoxWebActivity.class.getName().equals(started[0].getComponent().getClassName()));
        // Robolectric records the start without launching anything, so the activity is built here
        // from the captured intent.
        return Robolectric.buildActivity(BoxWebActivity.class, started[0]).setup().get();
    }

    @Test
    public void verificationSendsTheHeldRequestAgain() {
        SERVER.setNotice("公告", "内容");
        SERVER.markPopover("/app/notice", true);
        HttpHelperUtils.getNotice(activity, results::add);
        BoxWebActivity box = openedBox();
        WebView webView = (WebView) ((ViewGroup) box.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(HttpHelper.getBoxUrl(), shadowOf(webView).getLastLoadedUrl());
        assertTrue(HttpHelper.getBoxUrl().contains("/box"));
        // The request is held while the popover is open, so no answer has arrived yet.
        assertTrue(results.isEmpty());

        // Finishing and clearing the flag happen inside closeBox, but the answer to the resent
        // request arrives later through the looper.
        new BoxJsInterfaceImpl(box).closeBox(SERVER.verificationCode("/app/notice"));
        assertTrue(box.isFinishing());
        assertFalse(HttpHelper.alreadyHaveBoxUrl);
        waitFor("verified answer", () -> results.size() == 1);
        assertEquals(1, results.get(0).getStatusCode());
        assertEquals("内容", results.get(0).getData().optString("content"));

        // the flag is free again, so a later popover opens
        SERVER.markPopover("/app/notice", true);
        HttpHelperUtils.getNotice(activity, results::add);
        openedBox();
    }

    @Test
    public void closingWithoutCodeFailsTheHeldRequest() {
        SERVER.markPopover("/app/notice", true);
        HttpHelperUtils.getNotice(activity, results::add);
        BoxWebActivity box = openedBox();
        // With an empty code the failure is delivered synchronously, so the result is already
        // there without waitFor.
        new BoxJsInterfaceImpl(box).closeBox("");
        assertEquals(1, results.size());
        assertEquals(0, results.get(0).getStatusCode());
        assertTrue(box.isFinishing());
        assertFalse(HttpHelper.alreadyHaveBoxUrl);
    }

    @Test
    public void popoverOnSuccessAnswersAtOnce() {
        SERVER.markPopover("/app/notice", false);
        HttpHelperUtils.getNotice(activity, results::add);
        waitFor("answer", () -> results.size() == 1);
        assertEquals(1, results.get(0).getStatusCode());
        // With the on-success mark the answer comes first, with hasUrl set, and the box opens
        // afterwards.
        assertTrue(results.get(0).isHasUrl());
        BoxWebActivity box = openedBox();
        assertNull(HttpHelper.getHttpCallBack());
        // No callback is held, so closing with a code sends nothing more and the path still has
        // exactly one request.
        new BoxJsInterfaceImpl(box).closeBox("123456");
        assertEquals(1, SERVER.requests("/app/notice").size());
        assertFalse(HttpHelper.alreadyHaveBoxUrl);
    }

    @Test
    public void pageLogoutReachesTheGame() {
        Project project = loginSdk();
        project.setLogoutListener(recorder);
        new BoxJsInterfaceImpl(activity).certified();
        // certified() is expected not to log out; only logout() does.
        assertFalse(recorder.has("logoutSuccess"));
        new BoxJsInterfaceImpl(activity).logout();
        assertTrue(recorder.has("logoutSuccess"));
        // loginSdk already waited for the first /log/event request, so this waits for the one with
        // type 0.
        waitFor("offline report", () -> countRequests("/log/event", "type", "0") == 1);
    }
}
