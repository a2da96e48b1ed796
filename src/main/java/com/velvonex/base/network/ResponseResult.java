/*
 * Typed outcome handed to an HttpCallBack: a status code, a message, a payload of type T and a
 * hasUrl flag.
 */
package com.velvonex.base.network;

/**
 * statusCode: 1 成功, 0 失败
 */
public class ResponseResult<T> {

    /**
     * getSDKConfigInfo compares against 1 only, so any other value counts as unsuccessful there.
     */
    private int statusCode;
    private String message;
    /**
     * May be null; getUserInfo leaves it null when the reply has no data.
     */
    private T data;
    private boolean hasUrl;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isHasUrl() {
        return hasUrl;
    }

    public void setHasUrl(boolean hasUrl) {
        this.hasUrl = hasUrl;
    }
}
