/*
 * Turns each SDK call into a sorted parameter map and a URL constant, then hands both to
 * HttpHelper.postRequest with empty code and validation strings. Calls whose reply matters take an
 * HttpCallBack. Report-style calls get a callback that only logs the status and message. Two calls
 * adapt the reply first: the config fetch stores successful data in InitManager before passing the
 * result on, and the user lookup turns the JSON data into a User.
 */
package com.velvonex.base.network;

import android.content.Context;

import com.google.gson.Gson;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.bean.ThirdAccountInfo;
import com.velvonex.base.bean.User;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.utils.Log;
import com.velvonex.core.parse.init.InitManager;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 各业务接口的参数组装，统一走 HttpHelper.postRequest
 */
public class HttpHelperUtils {

    /**
     * 初始化配置，成功时保存在 InitManager
     */
    public static void getSDKConfigInfo(Context context, final HttpCallBack<JSONObject> httpCallBack) {
        // The config is stored before the caller's callback runs, so the caller can read
        // InitManager inside onFinished. On any status other than 1, nothing is stored.
        HttpHelper.postRequest(context, Url.BY_INIT, new TreeMap<String, Object>(), "", "", new HttpCallBack<JSONObject>() {
            @Override
            public void onFinished(ResponseResult<JSONObject> responseResult) {
                if (responseResult.getStatusCode() == 1) {
                    InitManager.getInstance().setConfig(responseResult.getData());
                }
                // Called for success and failure alike.
                httpCallBack.onFinished(responseResult);
            }
        });
    }

    public static void deviceActive(Context context, List<ThirdAccountInfo> thirdAccountList, HttpCallBack<JSONObject> httpCallBack) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The whole list goes as one JSON string under third_accounts, using Gson's field names
        // uid, accountType and openId. An empty list becomes "[]" and a null list becomes "null".
        params.put("third_accounts", new Gson().toJson(thirdAccountList));
        HttpHelper.postRequest(context, Url.BY_DEVICE_ACTIVE, params, "", "", httpCallBack);
    }

    public static void getNotice(Context context, HttpCallBack<JSONObject> httpCallBack) {
        HttpHelper.postRequest(context, Url.BY_NOTICE, new TreeMap<String, Object>(), "", "", httpCallBack);
    }

    /**
     * 游客登录，服务器按设备号分配账号
     */
    public static void quickLogin(Context context, HttpCallBack<JSONObject> httpCallBack) {
        HttpHelper.postRequest(context, Url.BY_QUICK_LOGIN, new TreeMap<String, Object>(), "", "", httpCallBack);
    }

    public static void getUserInfo(Context context, String token, final HttpCallBack<User> httpCallBack) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("token", token);
        HttpHelper.postRequest(context, Url.BY_USER_INFO_DETAIL, params, "", "", new HttpCallBack<JSONObject>() {
            @Override
            public void onFinished(ResponseResult<JSONObject> responseResult) {
                // Status, message and hasUrl are copied across, so the caller sees the same
                // outcome with a User in place of the JSON.
                ResponseResult<User> result = new ResponseResult<>();
                result.setStatusCode(responseResult.getStatusCode());
                result.setMessage(responseResult.getMessage());
                result.setHasUrl(responseResult.isHasUrl());
                JSONObject data = responseResult.getData();
                // Without data, the result still reaches the caller with a null User, so getData
                // must be checked before use.
                if (data != null) {
                    User user = new User();
                    // optString, optInt and optBoolean supply "", 0 or false for missing keys, so
                    // a sparse reply yields a User with defaults rather than an exception.
                    user.setUserId(data.optString("uid"));
                    user.setUserName(data.optString("user_name"));
                    user.setPhoneNumber(data.optString("phone_number"));
                    user.setRealName(data.optString("real_name"));
                    user.setIdCard(data.optString("id_card"));
                    user.setAge(data.optInt("age"));
                    user.setAdult(data.optBoolean("is_adult"));
                    user.setInterval(data.optInt("interval"));
                    user.setAuthIdentity(data.optInt("auth_identity"));
                    user.setCountryCertification(data.optBoolean("country_certification"));
                    user.setStrictTouristMode(data.optBoolean("strict_tourist_mode"));
                    user.setCertificationStatus(data.optInt("certification_status"));
                    user.setPi(data.optString("pi"));
                    user.setCertificationFailureTime(data.optInt("certification_failure_time"));
                    user.setCertificationFailureContent(data.optString("certification_failure_content"));
                    result.setData(user);
                }
                httpCallBack.onFinished(result);
            }
        });
    }

    public static void sendHeartbeat(Context context, User user, String sign, int isAdult, int playerDuration) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Reads the token and the id from the given User.
        params.put("token", user.getAccessToken());
        params.put("uid", user.getUserId());
        params.put("sign", sign);
        // Sent as the int the caller passes, separately from User's boolean adult field.
        params.put("is_adult", isAdult);
        params.put("player_duration", playerDuration);
        // The result is only logged; callers get no outcome.
        HttpHelper.postRequest(context, Url.BY_HEARTBEAT, params, "", "", logCallBack("sendHeartbeat"));
    }

    /**
     * @param type 1 上线, 0 下线
     */
    public static void uploadUserUpDownLog(Context context, UserInfo userInfo, int type) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("token", userInfo.getAccessToken());
        params.put("uid", userInfo.getUserId());
        params.put("type", type);
        HttpHelper.postRequest(context, Url.BY_UPLOAD_USER_UP_DOWN_LOG, params, "", "", logCallBack("uploadUserUpDownLog"));
    }

    public static void uploadRoleLog(Context context, int actionType, String token, Role role) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("token", token);
        // actionType is passed through without any check.
        params.put("action_type", actionType);
        params.put("server_id", role.getServerId());
        params.put("server_name", role.getServerName());
        params.put("role_id", role.getRoleId());
        params.put("role_name", role.getRoleName());
        // Sent as Role's int, which is 0 if never set.
        params.put("role_level", role.getRoleLevel());
        HttpHelper.postRequest(context, Url.BY_ROLE_LOG, params, "", "", logCallBack("uploadRoleLog"));
    }

    public static void uploadAppLog(Context context, String step, int status) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("step", step);
        params.put("status", status);
        // The step name goes into the log text, e.g. "uploadAppLog start status = 1, message = ok"
        // for step "start".
        HttpHelper.postRequest(context, Url.BY_LOG_APP, params, "", "", logCallBack("uploadAppLog " + step));
    }

    public static void placeOrder(Context context, String token, Order order, HttpCallBack<JSONObject> httpCallBack) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("token", token);
        params.put("cp_order_id", order.getCpOrderId());
        params.put("product_id", order.getProductId());
        params.put("product_name", order.getProductName());
        // Order's integer amount in fen, e.g. 600 for 6.00.
        params.put("amount", order.getAmount());
        params.put("extension", order.getExtension());
        HttpHelper.postRequest(context, Url.BY_ORDER, params, "", "", httpCallBack);
    }

    public static void queryOrder(Context context, String token, String orderNo, HttpCallBack<JSONObject> httpCallBack) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("token", token);
        // The query uses its own key, order_no, which differs from placeOrder's cp_order_id.
        params.put("order_no", orderNo);
        HttpHelper.postRequest(context, Url.BY_ORDER_QUERY, params, "", "", httpCallBack);
    }

    /**
     * 上报类接口只记录结果
     */
    private static HttpCallBack<JSONObject> logCallBack(final String name) {
        return new HttpCallBack<JSONObject>() {
            @Override
            public void onFinished(ResponseResult<JSONObject> responseResult) {
                // Only the status and message are logged; the reply's data is discarded.
                Log.d(name + " status = " + responseResult.getStatusCode() + ", message = " + responseResult.getMessage());
            }
        };
    }
}
