/*
 * Bridge exposed to the box web page. Static setters store the logout listener and the role before
 * the page is shown. The page then calls logout, certified, getRoleInfo or closeBox. closeBox
 * reads the request state held by HttpHelper and either resends that request with the code or
 * reports failure to the waiting callback. It then clears HttpHelper's box flag and closes the
 * activity.
 */
package com.velvonex.base.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.velvonex.base.bean.Role;
import com.velvonex.base.callback.LogoutListener;
import com.velvonex.base.network.HttpCallBack;
import com.velvonex.base.network.HttpHelper;
import com.velvonex.base.network.ResponseResult;
import com.velvonex.base.utils.Log;

import org.json.JSONObject;

/**
 * 弹窗页面调用的 JS 接口（window.box）
 */
public class BoxJsInterfaceImpl {

    /**
     * Static, so a listener and role set once are shared by every instance and by each later box
     * page.
     */
    private static LogoutListener mLogoutListener;
    private static Role mRole;
    private final Activity mActivity;

    public BoxJsInterfaceImpl(Activity activity) {
        mActivity = activity;
    }

    public static void addLogoutListener(LogoutListener logoutListener) {
        mLogoutListener = logoutListener;
    }

    public static void addRoleInfo(Role role) {
        mRole = role;
    }

    @JavascriptInterface
    public void logout() {
        Log.d("BoxJsInterfaceImpl logout");
        // JavascriptInterface methods run on a WebView background thread, so listener calls are
        // posted to the activity's UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLogoutListener.onLogout();
            }
        });
    }

    @JavascriptInterface
    public void certified() {
        Log.d("BoxJsInterfaceImpl certified");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLogoutListener.onCertified();
            }
        });
    }

    @JavascriptInterface
    public String getRoleInfo() {
        // Until addRoleInfo is called, Gson serializes the null role as the text "null".
        return new Gson().toJson(mRole);
    }

    /**
     * 关闭弹窗：带验证码时重发被拦下的请求，否则告知原回调失败
     */
    @JavascriptInterface
    public void closeBox(final String validationCode) {
        Log.d("BoxJsInterfaceImpl closeBox, validationCode is " + validationCode);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HttpCallBack<JSONObject> httpCallBack = HttpHelper.getHttpCallBack();
                if (httpCallBack != null) {
                    // A null or empty code takes the failure branch.
                    if (validationCode != null && !validationCode.isEmpty()) {
                        HttpHelper.postRequest(mActivity.getApplicationContext(), HttpHelper.getUrl(), HttpHelper.getTreeMap(),
                                HttpHelper.getResponseCode(), validationCode, httpCallBack);
                    } else {
                        ResponseResult<JSONObject> responseResult = HttpHelper.getResponseResult();
                        // The stored response is passed back with status 0 and a message saying
                        // the check was not completed.
                        responseResult.setStatusCode(0);
                        responseResult.setMessage("验证未完成");
                        httpCallBack.onFinished(responseResult);
                    }
                }
                // Reset before finishing, whether or not a callback was pending.
                HttpHelper.alreadyHaveBoxUrl = false;
                mActivity.finish();
            }
        });
    }
}
