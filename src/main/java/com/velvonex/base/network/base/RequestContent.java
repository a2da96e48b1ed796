/*
 * Bundles one request's URL, sorted parameters and two header strings, and derives the Client and
 * Authorization values from them. The client JSON combines app, channel and package ids from
 * MetaInfo with a device id. That id is generated once and kept in shared preferences. The
 * authorization value is an MD5 over the parameters in ascending key order.
 */
package com.velvonex.base.network.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvonex.base.utils.MD5Util;
import com.velvonex.base.utils.MetaInfo;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求内容：地址、参数、上次的响应码与验证码，以及请求头 Client / Authorization
 */
public class RequestContent {

    private final Context mContext;
    private final String mRequestUrl;
    /**
     * A TreeMap, so iteration in getAuthorizationParams follows ascending key order, which the
     * hash depends on.
     */
    private final TreeMap<String, Object> mParams;
    private final String mLastTimeResponseCode;
    private final String mValidationCode;

    RequestContent(Context context, String requestUrl, TreeMap<String, Object> params,
                   String lastTimeResponseCode, String validationCode) {
        mContext = context;
        mRequestUrl = requestUrl;
        mParams = params;
        mLastTimeResponseCode = lastTimeResponseCode;
        mValidationCode = validationCode;
    }

    public String getRequestUrl() {
        return mRequestUrl;
    }

    public TreeMap<String, Object> getParams() {
        return mParams;
    }

    public String getLastTimeResponseCode() {
        return mLastTimeResponseCode;
    }

    public String getValidationCode() {
        return mValidationCode;
    }

    public String getClientParams() {
        JSONObject client = new JSONObject();
        // A JSONException leaves the object partly filled, and the method still returns what was
        // added.
        try {
            client.put("app_id", MetaInfo.getAppId(mContext));
            client.put("channel_id", MetaInfo.getChannelId(mContext));
            client.put("package_id", MetaInfo.getPackageId(mContext));
            client.put("device_id", getDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return client.toString();
    }

    /**
     * 按 key 排序的 key=value 用 & 连接后取 MD5；空值和 JSON 一样不参与
     */
    public String getAuthorizationParams() {
        StringBuilder builder = new StringBuilder();
        // For {amount=600, extension=null, token=ab} the text is "amount=600&token=ab". The null
        // entry is skipped before any separator is added, so no "&&" appears.
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Values use their toString, so an int 1 and a String "1" give the same text.
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return MD5Util.md5(builder.toString());
    }

    /**
     * 首次生成后保存，之后每次请求都用同一个设备号
     */
    private String getDeviceId() {
        // Stored under key device_id in the private preferences file velvonex_sdk; after app data
        // is cleared, a new id is generated.
        SharedPreferences sp = mContext.getSharedPreferences("velvonex_sdk", Context.MODE_PRIVATE);
        String deviceId = sp.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // apply writes to disk asynchronously, but the value is already in memory, so later
            // reads in this process see it.
            sp.edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }
}
