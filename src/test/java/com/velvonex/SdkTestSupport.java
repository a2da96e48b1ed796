/*
 * Base class for the Robolectric SDK tests. A static block starts one StubServer for the whole JVM
 * on a free port and points both SDKs' base and interception URLs at it through system properties.
 * Before each test it clears the server, stops the heartbeat and order-polling timers, nulls a
 * list of static fields by reflection, builds a fresh Activity and registers a new Recorder as a
 * plugin; after each test the timers are stopped again. The helpers drive flows the way a game
 * would: initSdk agrees to privacy and answers permissions, loginSdk builds on initSdk, and
 * waitFor pumps the main looper between checks.
 */
package com.velvonex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.velvonex.base.network.HttpHelper;
import com.velvonex.base.plugin.PluginManager;
import com.velvonex.core.heartbeat.GameTimeHeartbeatTask;
import com.velvonex.core.order.OrderAction;
import com.velvonex.core.parse.project.Project;
import com.velvonex.core.parse.project.ProjectManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.StubServer;

/** Starts the stand-in server once, points both SDKs at it and resets the SDK's singletons before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestSupport {

    /**
     * Shared by every test class; the reset() call in resetSdk keeps recorded requests and
     * failures from leaking between tests.
     */
    protected static final StubServer SERVER;

    static {
        try {
            // Port 0 lets the system pick a free port, which is read back through port().
            SERVER = StubServer.start(0);
        } catch (Exception e) {
            // A static initializer cannot throw checked exceptions, so a failed start is wrapped
            // and the class fails to load.
            throw new IllegalStateException(e);
        }
        String base = "http://127.0.0.1:" + SERVER.port();
        // Both properties are set here, before any @Before or test method runs.
        System.setProperty("velvonex.base.url", base);
        System.setProperty("dralato.intercept.url", base + "/release/intercept");
    }

    protected Activity activity;
    protected Recorder recorder;

    @Before
    public void resetSdk() throws Exception {
        SERVER.reset();
        // Runs before the fields are nulled, while getInstance still returns the objects whose
        // timers may be running from the previous test.
        stopTimers();
        // Each pair is a class name and the name of one of its static fields; field.set(null,
        // null) clears that value, so nothing from an earlier test stays in it.
        String[][] singletons = {
                {"com.velvonex.core.parse.project.ProjectManager", "mInstance"},
                {"com.velvonex.core.parse.channel.ChannelManager", "mInstance"},
                {"com.velvonex.core.parse.init.InitManager", "mInstance"},
                {"com.velvonex.core.account.AccountAction", "accountAction"},
                {"com.velvonex.core.heartbeat.GameTimeHeartbeatTask", "gameTimeHeartbeatTask"},
                {"com.velvonex.core.order.OrderAction", "mInstance"},
                {"com.velvonex.base.plugin.PluginManager", "mInstance"},
                {"com.velvonex.base.db.UserDao", "mInstance"},
                {"com.velvonex.base.db.AccountDao", "mInstance"},
                {"com.velvonex.base.webview.BoxJsInterfaceImpl", "mLogoutListener"},
                {"com.velvonex.base.webview.BoxJsInterfaceImpl", "mRole"},
        };
        for (String[] singleton : singletons) {
            // A wrong class or field name throws here, which makes every test fail at setup.
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The popover tests expect this flag to be false when they start.
        HttpHelper.alreadyHaveBoxUrl = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recorder = new Recorder();
        // Registered after the fields are cleared, so the Recorder is attached to the
        // PluginManager instance this test uses.
        PluginManager.getInstance().registerPlugin(recorder);
    }

    @After
    public void stopTimers() {
        // This runs both after each test and at the start of resetSdk, so it must not fail when
        // nothing is running.
        GameTimeHeartbeatTask.getInstance().stopGameTimeHeartbeat();
        OrderAction.getInstance().stopPolling();
    }

    /** Runs the main looper until the condition holds (background requests post their results to it). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A 45 second limit leaves room for HttpHelperTest's retry path, which is expected to take
        // at least 30 seconds.
        long end = System.currentTimeMillis() + 45000;
        while (true) {
            // Idling on each pass runs the callbacks posted to the main looper; without it,
            // results delivered there would never change the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop.
                fail("timed out waiting for " + what);
            }
            try {
                // The short sleep gives background work time to post before the next pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for a showing dialog with this button text, then clicks it as a person would. */
    protected static void clickDialogButton(String text) {
        waitFor("dialog button " + text, () -> dialogButton(text) != null);
        dialogButton(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks only at the latest AlertDialog and only at its positive and negative buttons, so a
     * neutral button or an older dialog is never found.
     */
    private static android.widget.Button dialogButton(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            android.widget.Button button = dialog.getButton(which);
            if (button != null && text.contentEquals(button.getText())) {
                return button;
            }
        }
        return null;
    }

    /** Answers the init's pending permission request through Project, as the game's Activity would. */
    protected void answerPermissions(Project project, int result) {
        // The SDK asks for permissions only after the earlier init steps, so this first waits for
        // the request to appear.
        waitFor("permission request", () -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every requested permission gets the same result; for example, two permissions with
        // PERMISSION_GRANTED give {0, 0}.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        project.onRequestPermissionsResult(activity, request.requestCode, request.requestedPermissions, results);
    }

    /** Init as a game does it: agree to privacy and grant the permissions. */
    protected Project initSdk() {
        Project project = ProjectManager.getInstance().getProject();
        project.init(activity, recorder);
        // The privacy dialog has to be agreed before the permission request that answerPermissions
        // waits for.
        clickDialogButton("同意");
        answerPermissions(project, PackageManager.PERMISSION_GRANTED);
        waitFor("init", () -> recorder.has("initSuccess"));
        return project;
    }

    /** Login and login response for the device's guest account. */
    protected Project loginSdk() {
        Project project = initSdk();
        project.login(activity, recorder);
        waitFor("login", () -> recorder.userInfo != null);
        // Feeding the user back as the game would is what leads to the first /log/event request,
        // which loginSdk waits to see exactly once.
        project.onLoginResponse(activity, recorder.userInfo);
        waitFor("online report", () -> SERVER.requests("/log/event").size() == 1);
        return project;
    }

    /** How many requests the stub got on this path with all of these key, value pairs. */
    protected static long countRequests(String path, String... keyValues) {
        // keyValues alternates key and value, so an odd count throws at keyValues[i + 1], and with
        // no pairs every request on the path counts. For example, ("/log/app", "step", "Active",
        // "status", "1") counts only requests whose step is Active and whose status is 1.
        return SERVER.requests(path).stream().filter(request -> {
            for (int i = 0; i < keyValues.length; i += 2) {
                // Calling equals on the expected value means a missing key gives null and no match
                // rather than a NullPointerException.
                if (!keyValues[i + 1].equals(request.get(keyValues[i]))) {
                    return false;
                }
            }
            return true;
        }).count();
    }
}
