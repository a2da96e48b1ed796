/*
 * Init result: success, or failure with a code and message.
 */
package com.velvonex.core.callback;

public interface InitListener {

    void initSuccess();

    void initFail(int code, String msg);
}
