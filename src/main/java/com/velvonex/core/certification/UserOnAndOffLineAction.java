/*
 * Reports a user's online or offline state to the server through one lazily created instance.
 */
package com.velvonex.core.certification;

import android.content.Context;

import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.network.HttpHelperUtils;
import com.velvonex.base.utils.Log;

/**
 * 用户上下线上报
 */
public class UserOnAndOffLineAction {

    private static UserOnAndOffLineAction mInstance;

    private UserOnAndOffLineAction() {
    }

    public static UserOnAndOffLineAction getInstance() {
        if (mInstance == null) {
            mInstance = new UserOnAndOffLineAction();
        }
        return mInstance;
    }

    /**
     * @param type 1 上线, 0 下线
     */
    public void uploadUserInfo(Context context, UserInfo userInfo, int type) {
        Log.d("UserOnAndOffLineAction uploadUserInfo, type is " + type);
        HttpHelperUtils.uploadUserUpDownLog(context, userInfo, type);
    }
}
