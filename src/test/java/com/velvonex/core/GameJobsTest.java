/*
 * Drives the game-facing Project calls after init or login and checks what reaches the StubServer
 * and the Recorder. pay places an order, opens a pay page as an ACTION_VIEW intent and stays
 * silent until status polling sees the order paid or failed. Role upload needs a login, and the
 * uploaded role can also be read through the popover's JS interface. exit asks in a dialog whose
 * two buttons lead to exitCancel, or to plugin.onExit followed by exitSuccess. The remaining tests
 * check that showPrivacy shows again, that lifecycle calls reach plugins in order, and that the
 * ids come from the manifest.
 */
package com.velvonex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.velvonex.SdkTestSupport;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.exception.VelvonexRuntimeException;
import com.velvonex.base.webview.BoxJsInterfaceImpl;
import com.velvonex.core.parse.project.Project;
import com.velvonex.core.parse.project.ProjectManager;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class GameJobsTest extends SdkTestSupport {

    /**
     * The amount 600 is expected in the place request as the string "600".
     */
    private static Order order(String cpOrderId) {
        Order order = new Order();
        order.setCpOrderId(cpOrderId);
        order.setProductId("gem_60");
        order.setProductName("60 钻石");
        order.setAmount(600);
        order.setExtension("ext");
        return order;
    }

    @Test
    public void payStaysPendingUntilTheOrderIsPaid() throws Exception {
        Project project = loginSdk();
        project.pay(activity, order("cp-1"), recorder);
        waitFor("order placed", () -> SERVER.requests("/go/place").size() == 1);
        Map<String, String> placed = SERVER.requests("/go/place").get(0);
        // The order is placed with the logged-in user's access token.
        assertEquals(recorder.userInfo.getAccessToken(), placed.get("token"));
        assertEquals("600", placed.get("amount"));
        // The order number is read from the pay page URL's order_no parameter and then used to set
        // the order's status on the stub.
        String orderNo = waitForPayPage().getData().getQueryParameter("order_no");

        waitFor("a status query", () -> !SERVER.requests("/go/status").isEmpty());
        // One more idle delivers any answer to the first status query before the check that no pay
        // callback has come.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Checked against the text of the whole list, so neither paySuccess nor payFail may have
        // been logged.
        assertFalse(recorder.events.toString().contains("pay"));
        SERVER.markPaid(orderNo);
        waitFor("pay success", () -> recorder.has("paySuccess:" + orderNo));

        // A second order on the same login is marked failed and has to end in a payFail callback.
        project.pay(activity, order("cp-2"), recorder);
        String failedNo = waitForPayPage().getData().getQueryParameter("order_no");
        SERVER.markFailed(failedNo);
        waitFor("pay failure", () -> recorder.events.stream().anyMatch(e -> e.startsWith("payFail")));
    }

    /** The pay page, opened as a browser view (the init's permission request also starts an activity). */
    private Intent waitForPayPage() {
        Intent[] started = new Intent[1];
        // Started intents that are not ACTION_VIEW, such as the one for init's permission request,
        // are passed over.
        waitFor("pay page", () -> (started[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(started[0].getAction()));
        return started[0];
    }

    @Test
    public void roleUploadIsRecordedAndReadableByThePopover() {
        Role role = new Role();
        role.setServerId("s1");
        role.setServerName("一区");
        role.setRoleId("r9");
        role.setRoleName("勇者");
        role.setRoleLevel(12);
        // Before login, the call throws VelvonexRuntimeException.
        assertThrows(VelvonexRuntimeException.class, () -> ProjectManager.getInstance().getProject().uploadRoleInfo(activity, role, 2));

        Project project = loginSdk();
        project.uploadRoleInfo(activity, role, 2);
        waitFor("role log", () -> SERVER.requests("/log/role").size() == 1);
        // action_type 2 matches the third argument given to uploadRoleInfo, and role_level 12
        // arrives as a string.
        assertEquals(1, countRequests("/log/role", "token", recorder.userInfo.getAccessToken(), "action_type", "2",
                "role_id", "r9", "role_name", "勇者", "role_level", "12"));
        // The JS interface is expected to return the uploaded role exactly as Gson serializes it.
        assertEquals(new Gson().toJson(role), new BoxJsInterfaceImpl(activity).getRoleInfo());
    }

    @Test
    public void exitAsksFirst() {
        Project project = initSdk();
        project.exit(activity, recorder);
        clickDialogButton("取消");
        // Only the last event is checked, because init has already logged other events.
        assertEquals(Arrays.asList("exitCancel"), recorder.events.subList(recorder.events.size() - 1, recorder.events.size()));
        assertFalse(recorder.has("plugin.onExit"));

        project.exit(activity, recorder);
        clickDialogButton("退出");
        int exit = recorder.events.indexOf("plugin.onExit");
        assertTrue(exit >= 0);
        // plugin.onExit must come directly before exitSuccess.
        assertEquals(exit + 1, recorder.events.indexOf("exitSuccess"));
    }

    @Test
    public void showPrivacyShowsAgainAfterAgreement() {
        Project project = initSdk();
        // Clearing the recorded dialogs means clickDialogButton can only find the one that
        // showPrivacy opens.
        ShadowAlertDialog.reset();
        project.showPrivacy(activity);
        clickDialogButton("同意");
    }

    @Test
    public void lifecycleReachesPlugins() {
        Project project = ProjectManager.getInstance().getProject();
        project.onCreate(activity);
        project.onResume(activity);
        project.onPause(activity);
        project.onDestroy(activity);
        // Empty arrays with code 7; the Recorder logs only the code.
        project.onRequestPermissionsResult(activity, 7, new String[0], new int[0]);
        // No init ran, so these five are the only events and their order must match exactly.
        assertEquals(Arrays.asList("plugin.onCreate", "plugin.onResume", "plugin.onPause", "plugin.onDestroy",
                "plugin.onRequestPermissionsResult:7"), recorder.events);
    }

    @Test
    public void appIdsComeFromTheManifest() {
        Project project = ProjectManager.getInstance().getProject();
        // These ids are expected from the manifest metadata of the test package.
        assertEquals("1001", project.getAppId(activity));
        assertEquals("1", project.getChannelId(activity));
        assertEquals("2001", project.getPackageId(activity));
    }
}
