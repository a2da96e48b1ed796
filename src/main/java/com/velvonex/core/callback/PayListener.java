/*
 * Payment outcome: the order number on success, a reason otherwise.
 */
package com.velvonex.core.callback;

public interface PayListener {

    void paySuccess(String orderNo);

    void payFail(String msg);
}
