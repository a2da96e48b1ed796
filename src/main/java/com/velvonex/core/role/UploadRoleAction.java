/*
 * Forwards role reports, with an action type and an access token, to HttpHelperUtils through one
 * lazily created instance and adds no checks of its own.
 */
package com.velvonex.core.role;

import android.content.Context;

import com.velvonex.base.bean.Role;
import com.velvonex.base.network.HttpHelperUtils;

/**
 * 角色信息上报
 */
public class UploadRoleAction {

    private static UploadRoleAction mInstance;

    private UploadRoleAction() {
    }

    public static UploadRoleAction getInstance() {
        if (mInstance == null) {
            mInstance = new UploadRoleAction();
        }
        return mInstance;
    }

    public void uploadPlayerData(Context context, int actionType, String token, Role role) {
        HttpHelperUtils.uploadRoleLog(context, actionType, token, role);
    }
}
