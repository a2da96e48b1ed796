/*
 * Receives one request's outcome. A success gets the parsed JSON body, and an error is only logged
 * unless a subclass overrides requestError.
 */
package com.dralato.release.net;

import android.util.Log;

import org.json.JSONObject;

/**
 * 请求结果回调，调用方重写
 */
public abstract class JsonResponse {

    private static final String TAG = "JsonResponse";

    public abstract void requestSuccess(JSONObject data);

    /**
     * NetTask calls this for every failed request that has a callback, passing the exception text.
     */
    public void requestError(String error) {
        Log.e(TAG, "requestError: " + error);
    }
}
