/*
 * Places orders and tracks their outcome by polling. pay asks the server for an order, records the
 * order number with the caller's listener and opens the returned pay URL. startPolling then
 * queries every recorded order every three seconds on a background timer. An order leaves the map,
 * and its listener is told, only when the server reports it paid or failed. Orders in any other
 * state stay queued.
 */
package com.velvonex.core.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.network.HttpCallBack;
import com.velvonex.base.network.HttpHelperUtils;
import com.velvonex.base.network.ResponseResult;
import com.velvonex.base.utils.Log;
import com.velvonex.core.callback.PayListener;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 下单并打开支付页面，登录后轮询未完成订单的状态
 */
public class OrderAction {

    /**
     * Milliseconds between polls; the first poll runs at once because the initial delay is 0.
     */
    private static final long POLLING_PERIOD = 3000;
    /**
     * Server order states that end polling for an order; any other value leaves it pending.
     */
    private static final int STATUS_PAID = 1;
    private static final int STATUS_FAILED = 2;
    private static OrderAction mInstance;
    /**
     * A concurrent map, because the timer thread iterates it while response callbacks add and
     * remove entries.
     */
    private final Map<String, PayListener> mPendingOrders = new ConcurrentHashMap<>();
    private Timer mTimer;

    private OrderAction() {
    }

    public static OrderAction getInstance() {
        if (mInstance == null) {
            mInstance = new OrderAction();
        }
        return mInstance;
    }

    public void pay(final Context context, UserInfo userInfo, Order order, final PayListener payListener) {
        HttpHelperUtils.placeOrder(context, userInfo.getAccessToken(), order, new HttpCallBack<JSONObject>() {
            @Override
            public void onFinished(ResponseResult<JSONObject> responseResult) {
                if (responseResult.getStatusCode() != 1) {
                    payListener.payFail(responseResult.getMessage());
                    return;
                }
                JSONObject data = responseResult.getData();
                // The listener is stored before the pay page opens, so a poll that runs meanwhile
                // can already find it.
                mPendingOrders.put(data.optString("order_no"), payListener);
                // 支付在支付页面完成，结果由轮询得到
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.optString("pay_url")));
                // Needed because context may not be an Activity, and starting an activity from a
                // non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    public synchronized void startPolling(final Context context, final UserInfo userInfo) {
        // Cancels any earlier timer so only one polling loop runs; pending orders are kept.
        stopPolling();
        // Daemon timer thread, so it does not keep the JVM alive on its own.
        mTimer = new Timer(true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The key set is a live view that tolerates removals during iteration.
                for (String orderNo : mPendingOrders.keySet()) {
                    queryOrder(context, userInfo, orderNo);
                }
            }
        }, 0, POLLING_PERIOD);
    }

    private void queryOrder(Context context, UserInfo userInfo, final String orderNo) {
        HttpHelperUtils.queryOrder(context, userInfo.getAccessToken(), orderNo, new HttpCallBack<JSONObject>() {
            @Override
            public void onFinished(ResponseResult<JSONObject> responseResult) {
                if (responseResult.getStatusCode() != 1) {
                    Log.e("OrderAction query " + orderNo + " error: " + responseResult.getMessage());
                    return;
                }
                int status = responseResult.getData().optInt("status");
                if (status != STATUS_PAID && status != STATUS_FAILED) {
                    return;
                }
                // 同一订单的多次查询只通知一次
                PayListener payListener = mPendingOrders.remove(orderNo);
                if (payListener == null) {
                    return;
                }
                if (status == STATUS_PAID) {
                    payListener.paySuccess(orderNo);
                } else {
                    payListener.payFail("订单支付失败");
                }
            }
        });
    }

    public synchronized void stopPolling() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
