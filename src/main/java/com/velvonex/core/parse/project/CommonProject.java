/*
 * Concrete Project. pay hands off to OrderAction with the current user. The announcement listener
 * starts channel login when the notice step ends, using the inherited mChannel, mContext and
 * mLoginListener.
 */
package com.velvonex.core.parse.project;

import android.content.Context;

import com.velvonex.base.bean.Order;
import com.velvonex.core.announcement.AnnouncementListener;
import com.velvonex.core.callback.PayListener;
import com.velvonex.core.order.OrderAction;

/**
 * SDK 的 Project 实现：公告结束后由渠道登录，支付交给 OrderAction
 */
class CommonProject extends Project {

    @Override
    public void pay(Context context, Order order, PayListener payListener) {
        OrderAction.getInstance().pay(context, getUserInfo(), order, payListener);
    }

    @Override
    public AnnouncementListener getAnnouncementListener() {
        // A new listener is created on each call, and each triggers one login when its finish
        // fires.
        return new AnnouncementListener() {
            @Override
            public void announcementFinish() {
                mChannel.login(mContext, mLoginListener);
            }
        };
    }
}
