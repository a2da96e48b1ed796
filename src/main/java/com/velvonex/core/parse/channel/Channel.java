/*
 * The SDK's own channel implementation. init reports success at once. login calls the quick-login
 * API and builds a UserInfo from the response. logout notifies its listener directly, and exit
 * asks through a confirm dialog. showPrivacy always shows the agreement dialog and only logs the
 * answer. The hooks for role upload, certification and the activity lifecycle do nothing here
 * beyond logging.
 */
package com.velvonex.core.parse.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.velvonex.base.bean.Role;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.network.HttpCallBack;
import com.velvonex.base.network.HttpHelperUtils;
import com.velvonex.base.network.ResponseResult;
import com.velvonex.base.utils.Log;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.LoginListener;
import com.velvonex.core.callback.LogoutListener;
import com.velvonex.core.privacy.PrivacyAction;
import com.velvonex.core.privacy.PrivacyListener;

import org.json.JSONObject;

/**
 * SDK 自有渠道：游客登录、注销、退出确认与隐私协议；生命周期等回调在本渠道无需处理
 */
public class Channel {

    /**
     * Set by setLogoutListener; logout does nothing while it is still null.
     */
    private LogoutListener mLogoutListener;

    public void init(Context context, InitListener initListener) {
        Log.d("Channel init");
        // No server work is done, so the listener is called synchronously on the caller's thread.
        initListener.initSuccess();
    }

    public void login(Context context, final LoginListener loginListener) {
        HttpHelperUtils.quickLogin(context, new HttpCallBack<JSONObject>() {
            @Override
            public void onFinished(ResponseResult<JSONObject> responseResult) {
                if (responseResult.getStatusCode() != 1) {
                    loginListener.loginFail(responseResult.getMessage());
                    return;
                }
                JSONObject data = responseResult.getData();
                UserInfo userInfo = new UserInfo();
                // The same uid fills both the user id and the unique id, so for this channel the
                // two are always equal.
                userInfo.setUserId(data.optString("uid"));
                userInfo.setUniqueId(data.optString("uid"));
                userInfo.setAccessToken(data.optString("token"));
                // optInt returns 0 when login_time is missing or is not a number.
                userInfo.setLoginTime(data.optInt("login_time"));
                loginListener.loginSuccess(userInfo);
            }
        });
    }

    public void setLogoutListener(LogoutListener logoutListener) {
        mLogoutListener = logoutListener;
    }

    public void logout(Context context) {
        Log.d("Channel logout");
        if (mLogoutListener != null) {
            mLogoutListener.onLogoutSuccess();
        }
    }

    public void exit(Activity activity, final ExitListener exitListener) {
        // Not cancelable, so the dialog closes only when a button is pressed, and each button runs
        // exactly one of exitSuccess or exitCancel.
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitListener.exitSuccess();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitListener.exitCancel();
                    }
                })
                .show();
    }

    public void showPrivacy(Activity activity) {
        // Passing true shows the dialog even when consent was saved earlier; either answer is only
        // logged here.
        PrivacyAction.getInstance().showPrivacy(activity, new PrivacyListener() {
            @Override
            public void agree() {
                Log.d("Channel showPrivacy agree");
            }

            @Override
            public void disagree() {
                Log.d("Channel showPrivacy disagree");
            }
        }, true);
    }

    /**
     * This channel sends no role upload.
     */
    public void uploadRoleInfo(Context context, int actionType, Role role) {
    }

    public void onCertified() {
        Log.d("Channel onCertified");
    }

    public void onLoginResponse(Activity activity, UserInfo userInfo) {
    }

    /**
     * The lifecycle hooks below are empty, so the order in which callers invoke them has no
     * effect.
     */
    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }
}
