/*
 * Builds the POST for a login intercept check. The URL comes from a system property, with a
 * localhost fallback. The body is a JSON object made from the seven public identifier fields.
 * NetTask calls getParams on its background thread when the request is sent, so the fields must be
 * set before the task runs.
 */
package com.dralato.release.api;

import com.dralato.release.net.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录拦截检查接口，地址读取系统属性 dralato.intercept.url，没有时用本机地址
 */
public class InterceptApi extends Request {

    public String appId;
    public String platformId;
    public String uid;
    public String deviceId;
    public String androidId;
    public String oaid;
    public String imei;

    @Override
    public String getUrl() {
        // Read on every send, so changing the property affects later requests without rebuilding
        // them.
        return System.getProperty("dralato.intercept.url", "http://localhost:8080/release/intercept");
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        // A field left null is dropped from the body rather than sent as null, because
        // JSONObject.put removes the key for a null value.
        params.put("appId", appId);
        params.put("platformId", platformId);
        params.put("uid", uid);
        params.put("deviceId", deviceId);
        params.put("androidId", androidId);
        params.put("oaid", oaid);
        params.put("imei", imei);
        return params;
    }
}
