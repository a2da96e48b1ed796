package com.velvonex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.velvonex.SdkTestSupport;
import com.velvonex.base.bean.User;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.db.UserDao;
import com.velvonex.base.exception.VelvonexRuntimeException;
import com.velvonex.core.parse.project.Project;
import com.velvonex.core.parse.project.ProjectManager;

import org.junit.Test;

public class LoginTest extends SdkTestSupport {

    @Test
    public void loginThenLoginResponseThenLogout() {
        SERVER.setNotice("公告", "今晚维护");
        Project project = initSdk();
        project.login(activity, recorder);
        clickDialogButton("知道了");
        waitFor("login", () -> recorder.userInfo != null);
        UserInfo userInfo = recorder.userInfo;
        assertEquals(SERVER.requests("/account/quick").get(0).get("device_id"), SERVER.requests("/app/init").get(0).get("device_id"));

        project.onLoginResponse(activity, userInfo);
        assertTrue(recorder.has("plugin.onLoginResponse:" + userInfo.getUserId()));
        waitFor("heartbeat", () -> SERVER.requests("/log/online").size() == 1);
        assertEquals(1, countRequests("/log/online", "token", userInfo.getAccessToken()));
        assertEquals(1, countRequests("/log/event", "type", "1"));
        User stored = UserDao.getInstance(activity).getLatestLoginUser(0);
        assertEquals(userInfo.getUserId(), stored.getUserId());
        assertEquals(60, stored.getInterval());

        project.setLogoutListener(recorder);
        project.logout(activity);
        assertTrue(recorder.has("logoutSuccess"));
        waitFor("offline report", () -> SERVER.requests("/log/event").size() == 2);
        assertEquals(1, countRequests("/log/event", "type", "0"));
    }

    @Test
    public void callsBeforeInitThrow() {
        Project project = ProjectManager.getInstance().getProject();
        assertThrows(VelvonexRuntimeException.class, () -> project.login(activity, recorder));
        assertThrows(VelvonexRuntimeException.class, () -> project.logout(activity));
    }

    @Test
    public void emptyUidStartsNothing() {
        Project project = initSdk();
        UserInfo empty = new UserInfo();
        empty.setUserId("");
        project.onLoginResponse(activity, empty);
        waitFor("login response log", () -> SERVER.requests("/log/app").size() == 4);
        assertEquals(1, countRequests("/log/app", "step", "LoginResponse", "status", "0"));
        assertTrue(SERVER.requests("/profile/detail").isEmpty());
        assertFalse(recorder.events.toString().contains("plugin.onLoginResponse"));
    }

    @Test
    public void noHeartbeatForAdultOrZeroInterval() throws InterruptedException {
        SERVER.setGuestAge(20);
        loginSdk();
        SERVER.setGuestAge(0);
        SERVER.setHeartbeatInterval(0);
        Project project = ProjectManager.getInstance().getProject();
        recorder.userInfo = null;
        project.login(activity, recorder);
        waitFor("second login", () -> recorder.userInfo != null);
        project.onLoginResponse(activity, recorder.userInfo);
        waitFor("second online report", () -> SERVER.requests("/log/event").size() == 2);
        // a started heartbeat sends at once, beside the online report
        Thread.sleep(500);
        assertTrue(SERVER.requests("/log/online").isEmpty());
    }

    @Test
    public void repeatLoginKeepsOneRowWithTheNewToken() {
        loginSdk();
        UserInfo first = recorder.userInfo;
        Project project = ProjectManager.getInstance().getProject();
        recorder.userInfo = null;
        project.login(activity, recorder);
        waitFor("second login", () -> recorder.userInfo != null);
        assertEquals(first.getUserId(), recorder.userInfo.getUserId());
        assertNotEquals(first.getAccessToken(), recorder.userInfo.getAccessToken());
        project.onLoginResponse(activity, recorder.userInfo);
        waitFor("second online report", () -> SERVER.requests("/log/event").size() == 2);
        assertEquals(1, UserDao.getInstance(activity).queryAllUser(0).size());
        assertEquals(recorder.userInfo.getAccessToken(), UserDao.getInstance(activity).getLatestLoginUser(0).getAccessToken());
    }
}
