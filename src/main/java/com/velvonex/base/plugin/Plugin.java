/*
 * Callbacks a game plugin implements; PluginManager calls each one on every registered plugin,
 * passing on the same arguments it receives.
 */
package com.velvonex.base.plugin;

import android.app.Activity;
import android.content.Context;

import com.velvonex.base.bean.UserInfo;

/**
 * 游戏接入的插件，由 PluginManager 转发 SDK 事件
 */
public interface Plugin {

    /**
     * Receives a Context rather than an Activity, so an implementation gets no Activity at this
     * point.
     */
    void onInit(Context context);

    void onLoginResponse(Activity activity, UserInfo userInfo);

    void onExit(Activity activity);

    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
