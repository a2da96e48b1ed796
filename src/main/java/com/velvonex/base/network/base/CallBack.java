/*
 * Receives the end of a request as either a ResponseSuccess or a ResponseFailure, with one method
 * for each.
 */
package com.velvonex.base.network.base;

public interface CallBack {

    void onSuccess(ResponseSuccess result);

    void onFail(ResponseFailure result);
}
