/*
 * Holds the server addresses as string constants, one per operation, grouped by path prefix: /app,
 * /account, /profile, /log, /go and /coupon. Each is built by appending a fixed path to
 * RequestUrl.BASE_URL, so moving the server only needs a change in that one base value. The
 * request code in this package picks one of these constants as the target for each call.
 */
package com.velvonex.base.network;

import com.velvonex.base.url.RequestUrl;

/**
 * Each endpoint is RequestUrl.BASE_URL plus a path, so every request goes to the same base. These
 * fields are package-private, so only com.velvonex.base.network can read them.
 */
public class Url {

    /**
     * The concatenation runs once, so these values do not follow any later change to
     * RequestUrl.BASE_URL.
     */
    final static String BY_INIT = RequestUrl.BASE_URL+"/app/init";               // init
    final static String BY_DEVICE_ACTIVE = RequestUrl.BASE_URL+"/app/active";   // 设备激活
    final static String BY_NOTICE = RequestUrl.BASE_URL + "/app/notice";         // 通知接口
    final static String BY_FLOAT_WINDOW = RequestUrl.BASE_URL + "/app/float";    // 游戏浮窗信息接口

    /**
     * The SMS code requests sit under /app, not /account, even though phone login and password
     * reset rely on them.
     */
    final static String BY_SEND_CODE = RequestUrl.BASE_URL + "/app/sms";  // 获取验证码
    final static String BY_CHECK_CODE = RequestUrl.BASE_URL + "/app/code"; // 核对验证码

    final static String BY_QUICK_LOGIN = RequestUrl.BASE_URL + "/account/quick"; // 游客账号
    final static String BY_ACCOUNT_REGISTER = RequestUrl.BASE_URL+"/account/register";  // 帐号注册
    final static String BY_ACCOUNT_LOGIN = RequestUrl.BASE_URL+"/account/login";  // 帐号登录
    final static String BY_PHONE_LOGIN = RequestUrl.BASE_URL + "/account/phoneLogin"; // 手机验证码登录
    final static String BY_AUTO_LOGIN = RequestUrl.BASE_URL + "/account/autoLogin"; // 自动登录
    final static String BY_ONE_KEY_LOGIN = RequestUrl.BASE_URL + "/account/oneKeyLogin"; // 一键登录
    final static String BY_CHANGE_TOKEN = RequestUrl.BASE_URL + "/account/token"; // 换绑 token

    // profile
    final static String BY_USER_INFO_DETAIL = RequestUrl.BASE_URL + "/profile/detail"; // 获取用户信息
    final static String BY_CHANGE_PASSWORD = RequestUrl.BASE_URL + "/profile/changePassword"; // 修改密码
    final static String BY_FORGET_PASSWORD = RequestUrl.BASE_URL + "/profile/forgetPassword"; // 忘记密码 (手机验证码)
    final static String BY_CERTIFICATION = RequestUrl.BASE_URL + "/profile/auth"; // 实名认证

    // 心跳
    final static String BY_HEARTBEAT = RequestUrl.BASE_URL + "/log/online"; // 心跳接口

    // 上传数据
    final static String BY_ROLE_LOG = RequestUrl.BASE_URL + "/log/role";
    final static String BY_UPLOAD_USER_UP_DOWN_LOG = RequestUrl.BASE_URL + "/log/event"; // 上传用户事件日志

    /**
     * Order status lives under /go, together with placing an order, order init and payment proof
     * further down.
     */
    final static String BY_ORDER_QUERY = RequestUrl.BASE_URL + "/go/status"; // 订单状态查询

    final static String BY_COUPON_LIST = RequestUrl.BASE_URL + "/coupon/list"; // 优惠券列表
    final static String BY_GET_COUPON = RequestUrl.BASE_URL + "/coupon/exchange"; // 兑换优惠券
    final static String BY_AUTO_GET_COUPON = RequestUrl.BASE_URL + "/coupon/autoExchange"; // 自动兑换优惠券



    final static String BY_ORDER = RequestUrl.BASE_URL + "/go/place"; // 下单
    /**
     * Third-party login uses the /account prefix even though it is declared beside the order
     * addresses.
     */
    final static String BY_OAUTH = RequestUrl.BASE_URL + "/account/thirdLogin"; // 第三方登录

    final static String BY_GET_ORDER = RequestUrl.BASE_URL + "/go/init";
    final static String BY_SEND_PAY_PROOF = RequestUrl.BASE_URL + "/go/verify";

    /**
     * The /log prefix is shared by online heartbeat, role, event and app logs.
     */
    final static String BY_LOG_APP = RequestUrl.BASE_URL + "/log/app";

    /**
     * The micro-game and VIP addresses both use the /app prefix.
     */
    final static String BY_GET_MICRO_GAME_URL = RequestUrl.BASE_URL + "/app/micro";

    final static String BY_GET_VIP_INFO = RequestUrl.BASE_URL + "/app/vip";

    final static String BY_GET_MESSAGE_LIST = RequestUrl.BASE_URL + "/profile/message";

}
