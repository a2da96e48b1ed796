/*
 * Collects every SDK callback, plugin lifecycle hook and interception result into one ordered list
 * of strings, so tests can check both what happened and in what order. Each callback appends a
 * fixed name, with codes, messages, order numbers or user ids added after colons. The two
 * loginSuccess overloads also keep the object they were given for later steps. The list is a
 * CopyOnWriteArrayList, whose iterators work on snapshots, so reading it while callbacks append
 * does not throw.
 */
package com.velvonex;

import android.app.Activity;
import android.content.Context;

import com.dralato.release.ICallback;
import com.dralato.release.model.UserInfoModel;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.plugin.Plugin;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.LoginListener;
import com.velvonex.core.callback.LogoutListener;
import com.velvonex.core.callback.PayListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Records every callback it gets as a line in events. */
public class Recorder implements InitListener, LoginListener, LogoutListener, PayListener, ExitListener, Plugin, ICallback {

    /**
     * Entries are the plain names that has() and the waitFor conditions look for, and the
     * "plugin." prefix separates plugin hooks from listener callbacks.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Set by loginSuccess(UserInfo); loginSdk waits for this to become non-null and then passes it
     * back as the login response.
     */
    public UserInfo userInfo;
    /**
     * Set by the ICallback overload, which logs "interceptPass" rather than "loginSuccess", so
     * tests can tell the two overloads apart.
     */
    public UserInfoModel userInfoModel;

    /**
     * Matches exact entries only, so "paySuccess" does not match "paySuccess:42" and callers must
     * include the suffix.
     */
    public boolean has(String event) {
        return events.contains(event);
    }

    @Override public void initSuccess() { events.add("initSuccess"); }
    @Override public void initFail(int code, String msg) { events.add("initFail:" + code + ":" + msg); }
    @Override public void loginSuccess(UserInfo info) { userInfo = info; events.add("loginSuccess"); }
    @Override public void loginFail(String msg) { events.add("loginFail:" + msg); }
    @Override public void onLogoutSuccess() { events.add("logoutSuccess"); }
    @Override public void onLogoutFail() { events.add("logoutFail"); }
    @Override public void paySuccess(String orderNo) { events.add("paySuccess:" + orderNo); }
    @Override public void payFail(String msg) { events.add("payFail:" + msg); }
    @Override public void exitSuccess() { events.add("exitSuccess"); }
    @Override public void exitCancel() { events.add("exitCancel"); }
    @Override public void onInit(Context context) { events.add("plugin.onInit"); }
    /**
     * Calls getUserId() on info, so a null user throws here instead of being recorded.
     */
    @Override public void onLoginResponse(Activity activity, UserInfo info) { events.add("plugin.onLoginResponse:" + info.getUserId()); }
    @Override public void onExit(Activity activity) { events.add("plugin.onExit"); }
    @Override public void onCreate(Activity activity) { events.add("plugin.onCreate"); }
    @Override public void onResume(Activity activity) { events.add("plugin.onResume"); }
    @Override public void onPause(Activity activity) { events.add("plugin.onPause"); }
    @Override public void onDestroy(Activity activity) { events.add("plugin.onDestroy"); }
    /**
     * Only the request code is logged; the permission names and results are dropped.
     */
    @Override public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        events.add("plugin.onRequestPermissionsResult:" + requestCode);
    }
    @Override public void onError(int code, String msg) { events.add("onError:" + code + ":" + msg); }
    @Override public void loginSuccess(UserInfoModel model) { userInfoModel = model; events.add("interceptPass"); }
}
