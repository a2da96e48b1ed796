/*
 * Contract for a retry step that may end by throwing RetryException, plus readers for the current
 * count and timeout.
 */
package com.velvonex.base.network.base;

import android.content.Context;

interface RetryPolicy {

    void retry(Context context) throws RetryException;

    int getCurrentRetryCount();

    int getCurrentTimeout();
}
