/*
 * Collects a URL, parameters and two header values through a fluent builder. execute wraps them in
 * a RequestContent and queues a RequestTask on one dispatcher shared by every HttpRequest. Each
 * execute builds a new RequestContent from the builder's current fields. The params map is passed
 * by reference, not copied, so changing it later changes that request's parameters too.
 */
package com.velvonex.base.network.base;

import android.content.Context;

import java.util.TreeMap;

/**
 * 网络请求入口，通过 HttpRequestBuilder 组装请求并交给 dispatcher 执行
 */
public class HttpRequest implements Requester {

    /**
     * Static, so all requests share one running-task list even though execute creates a new
     * HttpRequest each time.
     */
    private static final Dispatcher mDispatcher = new Dispatcher();

    @Override
    public Dispatcher getDispatcher() {
        return mDispatcher;
    }

    public static class HttpRequestBuilder {
        private Context mContext;
        private String mUrl;
        private TreeMap<String, Object> mParams;
        /**
         * Becomes RequestContent's last-time response code.
         */
        private String mCodeHeader;
        /**
         * Becomes RequestContent's validation code.
         */
        private String mValidationHeader;

        public HttpRequestBuilder addContext(Context context) {
            mContext = context;
            return this;
        }

        public HttpRequestBuilder addUrl(String url) {
            mUrl = url;
            return this;
        }

        public HttpRequestBuilder addParams(TreeMap<String, Object> params) {
            mParams = params;
            return this;
        }

        public HttpRequestBuilder addCodeHeader(String code) {
            mCodeHeader = code;
            return this;
        }

        public HttpRequestBuilder addValidationHeader(String validation) {
            mValidationHeader = validation;
            return this;
        }

        public void execute(CallBack callBack) {
            // Fields never set arrive as null. addParams must be called first, because
            // getAuthorizationParams iterates the map.
            RequestContent content = new RequestContent(mContext, mUrl, mParams, mCodeHeader, mValidationHeader);
            HttpRequest request = new HttpRequest();
            // The new HttpRequest goes into the task as its Requester, so the task can reach the
            // shared dispatcher through getDispatcher.
            request.getDispatcher().enqueue(new RequestTask(mContext, request, content, callBack));
        }
    }
}
