/*
 * Login result: the user's info on success, a message otherwise.
 */
package com.velvonex.core.callback;

import com.velvonex.base.bean.UserInfo;

public interface LoginListener {

    void loginSuccess(UserInfo userInfo);

    void loginFail(String msg);
}
