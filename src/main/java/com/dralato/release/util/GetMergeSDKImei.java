/*
 * Reads the device IMEI through TelephonyManager, returning an empty string whenever it cannot be
 * read.
 */
package com.dralato.release.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class GetMergeSDKImei {

    /**
     * 有 READ_PHONE_STATE 权限时返回 IMEI，否则返回空字符串
     */
    public static String getMergeIMEI(Context context) {
        // Context.checkSelfPermission needs API 23. Without the grant, the method returns before
        // touching TelephonyManager.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
