/*
 * Requests runtime permissions and reports the outcome through a PermissionListener.
 * requestPermissions answers at once when everything is already granted. Otherwise it asks the
 * Activity and stores the listener. The Activity must then pass its result to
 * onRequestPermissionsResult, which gives the stored listener either a grant or the list of denied
 * permissions.
 */
package com.velvonex.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.velvonex.base.callback.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限申请，结果由 Activity 的 onRequestPermissionsResult 转交回来
 */
public class PermissionUtil {

    /**
     * Results that carry any other request code are ignored.
     */
    private static final int REQUEST_CODE = 0x1024;
    private PermissionListener mListener;

    public void requestPermissions(Context context, String[] permissions, PermissionListener listener) {
        // The first permission that is not yet granted triggers a request for the whole array,
        // including those already granted.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                mListener = listener;
                ((Activity) context).requestPermissions(permissions, REQUEST_CODE);
                return;
            }
        }
        listener.onGranted();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mListener == null) {
            return;
        }
        PermissionListener listener = mListener;
        // Cleared before notifying, so a repeated result callback cannot notify the listener
        // twice.
        mListener = null;
        List<String> deniedPermissions = new ArrayList<>();
        // Denied entries are collected by index, pairing permissions[i] with grantResults[i].
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        if (deniedPermissions.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(deniedPermissions);
        }
    }
}
