/*
 * Shows long toasts through one shared instance. getInstance stores the application context on
 * every call, so no Activity is held afterwards.
 */
package com.velvonex.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static ToastUtil mInstance;
    private Context mContext;

    private ToastUtil() {
    }

    public static ToastUtil getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ToastUtil();
        }
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    public void showLongToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }
}
