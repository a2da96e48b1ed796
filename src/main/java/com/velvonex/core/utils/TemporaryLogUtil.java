/*
 * Reports a named step and its status code through HttpHelperUtils.
 */
package com.velvonex.core.utils;

import android.content.Context;

import com.velvonex.base.network.HttpHelperUtils;

/**
 * 初始化、登录各步骤的结果上报
 */
public class TemporaryLogUtil {

    public static void uploadLog(Context context, String step, int status) {
        HttpHelperUtils.uploadAppLog(context, step, status);
    }
}
