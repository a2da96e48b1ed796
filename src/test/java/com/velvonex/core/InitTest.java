/*
 * Tests the init chain: the config request, the privacy dialog, the permission request,
 * activation, an update dialog when the config names a newer version, and then initSuccess. It
 * also checks that a config or activation failure ends in initFail with the server's message and
 * none of the later steps. A second init is expected to skip the privacy dialog that was already
 * agreed, and to activate even when permissions are denied. Step logs sent to /log/app are counted
 * by step and status.
 */
package com.velvonex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.velvonex.SdkTestSupport;
import com.velvonex.core.parse.init.InitManager;
import com.velvonex.core.parse.project.Project;
import com.velvonex.core.parse.project.ProjectManager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class InitTest extends SdkTestSupport {

    @Test
    public void initRunsTheWholeChain() {
        // The config answer carries version 99, which makes init show the update dialog.
        SERVER.setLatestVersion(99, "http://127.0.0.1/new.apk");
        Project project = ProjectManager.getInstance().getProject();
        project.init(activity, recorder);
        clickDialogButton("同意");
        // Exactly these two permissions are requested, in this order.
        assertEquals(Arrays.asList("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        answerPermissions(project, PackageManager.PERMISSION_GRANTED);
        waitFor("activation", () -> recorder.has("plugin.onInit"));
        // the config names a newer version: the update dialog holds the chain until it is closed
        assertFalse(recorder.has("initSuccess"));
        clickDialogButton("下载");
        // The download button opens the APK URL in a started activity, after which the chain goes
        // on to initSuccess.
        assertEquals("http://127.0.0.1/new.apk", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        waitFor("init", () -> recorder.has("initSuccess"));
        assertTrue(InitManager.getInstance().isInitState());
        // No third accounts are stored, so activation sends an empty JSON array.
        assertEquals("[]", SERVER.requests("/app/active").get(0).get("third_accounts"));
        waitFor("step logs", () -> SERVER.requests("/log/app").size() == 3);
        assertEquals(1, countRequests("/log/app", "step", "Privacy", "status", "1"));
        // The permissions step is expected to log status 0 even though every permission was
        // granted here.
        assertEquals(1, countRequests("/log/app", "step", "Permissions", "status", "0"));
        assertEquals(1, countRequests("/log/app", "step", "Active", "status", "1"));
    }

    @Test
    public void initFailsOnConfigOrActivationError() {
        SERVER.failPath("/app/init", "配置错误");
        Project project = ProjectManager.getInstance().getProject();
        project.init(activity, recorder);
        waitFor("config failure", () -> recorder.has("initFail:0:配置错误"));
        // A config failure stops init before the privacy dialog, so no dialog was ever shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The same project inits again once config no longer fails, and this time activation
        // fails.
        SERVER.clearFailures();
        SERVER.failPath("/app/active", "激活失败");
        project.init(activity, recorder);
        clickDialogButton("同意");
        answerPermissions(project, PackageManager.PERMISSION_GRANTED);
        waitFor("activation failure", () -> recorder.has("initFail:0:激活失败"));
        // An activation failure stops the chain before the plugin's init hook and before
        // initSuccess.
        assertFalse(recorder.has("plugin.onInit"));
        assertFalse(recorder.has("initSuccess"));
    }

    @Test
    public void agreementIsRememberedAndDeniedPermissionsStillActivate() {
        initSdk();
        ShadowAlertDialog.reset();
        Project project = ProjectManager.getInstance().getProject();
        recorder.events.clear();
        // A new Activity means the permission request answered next belongs to this init and not
        // to the first.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        project.init(activity, recorder);
        // no privacy dialog this time: the permission request comes straight after the config
        answerPermissions(project, PackageManager.PERMISSION_DENIED);
        waitFor("init", () -> recorder.has("initSuccess"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // There is one activation per init, even though privacy was agreed only once.
        assertEquals(2, SERVER.requests("/app/active").size());
    }
}
