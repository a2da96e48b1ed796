/*
 * Plain holder for one finished request: the RequestContent that was sent, a status code, the
 * parsed JSON reply and a message. ResponseSuccess and ResponseFailure add nothing, so the subtype
 * alone tells which CallBack method applies.
 */
package com.velvonex.base.network.base;

import org.json.JSONObject;

/**
 * 一次请求的结果
 */
public class ResponseComplete {

    private RequestContent requestContent;
    private int statusCode;
    private JSONObject responseContent;
    private String message;

    public RequestContent getRequestContent() {
        return requestContent;
    }

    public void setRequestContent(RequestContent requestContent) {
        this.requestContent = requestContent;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public JSONObject getResponseContent() {
        return responseContent;
    }

    public void setResponseContent(JSONObject responseContent) {
        this.responseContent = responseContent;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
