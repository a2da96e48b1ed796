/*
 * Reads the app's manifest meta-data for the app, channel and package ids and returns each as a
 * string. Each getter passes its fixed key to one shared lookup.
 */
package com.velvonex.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取 AndroidManifest.xml 中游戏配置的 meta-data
 */
public class MetaInfo {

    private static final String APP_ID = "VELVONEX_APP_ID";
    private static final String CHANNEL_ID = "VELVONEX_CHANNEL_ID";
    private static final String PACKAGE_ID = "VELVONEX_PACKAGE_ID";

    public static String getAppId(Context context) {
        return getMetaData(context, APP_ID);
    }

    public static String getChannelId(Context context) {
        return getMetaData(context, CHANNEL_ID);
    }

    public static String getPackageId(Context context) {
        return getMetaData(context, PACKAGE_ID);
    }

    /**
     * 数字类型的值读出来是 Integer，统一转成 String
     */
    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // String.valueOf turns an Integer such as 1001 into "1001", and turns a key absent
            // from the bundle into the text "null".
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("MetaInfo " + key + " not found");
            // An unknown package name yields an empty string, which differs from the "null"
            // returned for a missing key.
            return "";
        }
    }
}
