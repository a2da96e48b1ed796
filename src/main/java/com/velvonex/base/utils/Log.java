/*
 * Writes under one shared tag at verbose, debug or error level, and each call checks the switch
 * before writing.
 */
package com.velvonex.base.utils;

import com.velvonex.base.environment.SDKSwitchConfig;

/**
 * SDK 日志，统一 TAG，由 SDKSwitchConfig.LOG_SWITCH 控制开关（0 为关闭）
 */
public class Log {

    private static final String TAG = "VelvonexSDK";

    /**
     * 请求数据等敏感内容
     */
    public static void s(String msg) {
        // Uses the verbose level, which keeps these entries apart from the debug and error output
        // of d and e.
        if (SDKSwitchConfig.LOG_SWITCH != 0) {
            android.util.Log.v(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (SDKSwitchConfig.LOG_SWITCH != 0) {
            android.util.Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (SDKSwitchConfig.LOG_SWITCH != 0) {
            android.util.Log.e(TAG, msg);
        }
    }
}
