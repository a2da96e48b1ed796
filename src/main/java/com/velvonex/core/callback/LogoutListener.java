/*
 * Logout outcome callback, reporting success or failure with no data.
 */
package com.velvonex.core.callback;

public interface LogoutListener {

    void onLogoutSuccess();

    void onLogoutFail();
}
