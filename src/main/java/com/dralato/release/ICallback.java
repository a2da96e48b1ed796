/*
 * Receives the result of a login step: an error code with its message, or the user model on
 * success.
 */
package com.dralato.release;

import com.dralato.release.model.UserInfoModel;

public interface ICallback {

    void onError(int code, String msg);

    void loginSuccess(UserInfoModel userInfoModel);
}
