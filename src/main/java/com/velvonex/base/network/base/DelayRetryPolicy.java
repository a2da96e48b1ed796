/*
 * Retry policy with a linear delay: each retry call counts one attempt and sleeps the calling
 * thread for count times the multiplier. With the defaults the three allowed retries wait 5000,
 * 10000 and 15000 ms, and the fourth call throws RetryException. When attempts run out it also
 * posts a long network-error toast through a shared Handler, at most once per policy instance.
 */
package com.velvonex.base.network.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velvonex.base.utils.ToastUtil;

/**
 *  适用于延时策略的重试规则
 */

class DelayRetryPolicy implements RetryPolicy{

    private static final int DEFAULT_TIMEOUT_MS = 30000; // 默认超时
    private static final int DEFAULT_MAX_RETRIES = 3; // 默认重试次数
    private static final int DEFAULT_BACKOFF_MULT = 5000; // 默认延时时间

    private static final String TAG = "JHLOG-DelayRetryPolicy";

    /**
     * Per instance, so each request task can show the toast once; several failing tasks can each
     * show one.
     */
    private boolean isShowToast = false;
    /**
     * Static and overwritten by every retry call, so the toast uses the Context of the most recent
     * caller.
     */
    private static Context mContext;
    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class,
     * and the toast is shown on that thread.
     */
    private static final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                ToastUtil.getInstance(mContext).showLongToast("网络异常，请关闭后重新打开移动网络或WiFi重试");
            }
        }
    };

    private int mCurrentRetryCount;
    private final int mBackoffMultiplier; // 这个作为延迟
    private final int mMaxNumRetries; // 最大重试次数
    /**
     * Never changed after construction, so every attempt uses the same read timeout.
     */
    private final int mCurrentTimeoutMs;

    /**
     * Creates a linear backoff policy with the provided timeout and retry parameters.
     * @param initialTimeoutMs 超时时间
     * @param maxNumRetries 最大重试次数
     * @param backoffMultiplier 延迟时间
     */
    DelayRetryPolicy(int initialTimeoutMs, int maxNumRetries, int backoffMultiplier) {
        mCurrentTimeoutMs = initialTimeoutMs;
        mMaxNumRetries = maxNumRetries;
        mBackoffMultiplier = backoffMultiplier;
    }

    DelayRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    @Override
    public void retry(Context context) throws RetryException {
        mContext = context;
        // Counting before the check means the call with count equal to mMaxNumRetries still
        // retries, and only the next call fails.
        mCurrentRetryCount++;
        if (!hasAttemptRemaining()) {
            // 只弹一次提示
            if (!isShowToast){
                handler.sendEmptyMessage(0);
                isShowToast = true;
            }
            throw new RetryException();
        }
        Log.e(TAG, Thread.currentThread().getName()+ " retry "+mCurrentRetryCount+" time");
        // Example with defaults: the second retry sleeps 2 * 5000 = 10000 ms.
        int delay = getCurrentRetryCount() * mBackoffMultiplier;
        try {
            // 这个延迟是通过线程
            Thread.sleep(delay);
        } catch (InterruptedException ex) {
            Log.e(TAG, ex.toString());
            // An interrupt cuts the sleep short but the retry still goes ahead; the flag is
            // restored for the caller.
            Thread.currentThread().interrupt();
        }
    }

    private boolean hasAttemptRemaining() {
        return getCurrentRetryCount() <= mMaxNumRetries;
    }

    @Override
    public int getCurrentRetryCount() {
        return mCurrentRetryCount;
    }

    @Override
    public int getCurrentTimeout() {
        return mCurrentTimeoutMs;
    }
}
