/*
 * Describes one POST. Subclasses supply the URL and the JSON body, and an optional JsonResponse
 * set here receives the result after NetTask finishes.
 */
package com.dralato.release.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个 POST 请求：地址、JSON 参数和结果回调
 */
public abstract class Request {

    private JsonResponse mResponse;

    public abstract String getUrl();

    /**
     * Called on NetTask's background thread at send time.
     */
    public abstract JSONObject getParams() throws JSONException;

    public JsonResponse getResponse() {
        return mResponse;
    }

    public void setResponse(JsonResponse response) {
        mResponse = response;
    }
}
