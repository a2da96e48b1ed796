/*
 * Both methods take no arguments, so implementers receive only the event.
 */
package com.velvonex.base.callback;

/**
 * 网页弹窗里的注销与实名完成通知
 */
public interface LogoutListener {

    void onLogout();

    void onCertified();
}
