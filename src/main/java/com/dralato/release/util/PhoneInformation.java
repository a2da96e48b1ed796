/*
 * Derives a fixed device code from the activity's ANDROID_ID plus the build manufacturer and
 * model.
 */
package com.dralato.release.util;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备信息
 */
public class PhoneInformation {

    private final Activity mActivity;

    public PhoneInformation(Activity activity) {
        mActivity = activity;
    }

    /**
     * 由厂商、型号和 ANDROID_ID 得出的固定设备码
     */
    public String getDeviceCode() {
        String androidId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = Build.MANUFACTURER + Build.MODEL + androidId;
        // nameUUIDFromBytes hashes the joined text into a version 3 UUID, so the same inputs
        // always give the same code. A null ANDROID_ID is appended as the text "null".
        return UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
