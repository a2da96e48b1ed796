/*
 * Sends a JSON POST through the HttpRequest builder and turns the server's reply into a
 * ResponseResult for the caller's HttpCallBack. The reply's "code" field picks the outcome: 200 is
 * success, 201 and 202 may open a popover page, and anything else is failure. When a non-empty
 * "popover" string arrives and none has been handled yet, dealBoxUrl stores the request details in
 * static fields and starts BoxWebActivity, which can read them back through the static getters.
 * For 201 or 202 with a popover, the caller's callback is not called here but stored for retrieval
 * through getHttpCallBack.
 */
package com.velvonex.base.network;

import android.content.Context;
import android.content.Intent;

import com.velvonex.base.network.base.CallBack;
import com.velvonex.base.network.base.HttpRequest;
import com.velvonex.base.network.base.ResponseFailure;
import com.velvonex.base.network.base.ResponseSuccess;
import com.velvonex.base.webview.BoxWebActivity;

import java.util.TreeMap;

import org.json.JSONObject;

public class HttpHelper {

    private static String mBoxUrl;
    private static String mUrl;
    private static TreeMap<String,Object> mTreeMap;
    private static String mResponseCode;

    /**
     * Set to true by the first popover and never set back to false in this class, so later
     * popovers are skipped and 201 or 202 replies then go straight to failure.
     */
    public static boolean alreadyHaveBoxUrl = false;

    private static HttpCallBack<JSONObject> mHttpCallBack;
    private static ResponseResult<JSONObject> mResponseResult;

    public static void postRequest(final Context context,String url, TreeMap<String, Object> treeMap,
                                   String responseCode, String validationCode, final HttpCallBack<JSONObject> httpCallBack) {

        final ResponseResult<JSONObject> responseResult = new ResponseResult<>();

        HttpRequest.HttpRequestBuilder httpRequestBuilder = new HttpRequest.HttpRequestBuilder();
        httpRequestBuilder.addContext(context).addUrl(url).addParams(treeMap).addCodeHeader(responseCode).
                addValidationHeader(validationCode).execute(new CallBack() {
            @Override
            public void onSuccess(ResponseSuccess result) {

                // A null result or body returns without calling httpCallBack, so the caller gets
                // no onFinished for it.
                if (result == null) {
                    return;
                }

                JSONObject responseContent = result.getResponseContent();

                if (responseContent == null) {
                    return;
                }

                // optString gives an empty string when "popover" is absent, so isEmpty here means
                // no popover was sent.
                String boxUrl = responseContent.optString("popover");
                responseResult.setHasUrl(!boxUrl.isEmpty());

                // optInt gives 0 when "code" is missing, so such a reply falls to the final else
                // and is reported as failure.
                if(responseContent.optInt("code") == 200){
                    // 状态成功
                    responseResult.setStatusCode(1);
                    responseResult.setData(responseContent.optJSONObject("data"));

                    if (!boxUrl.isEmpty() && !alreadyHaveBoxUrl){
                        // 有url
                        alreadyHaveBoxUrl = true;
                        dealBoxUrl(context,boxUrl,url,treeMap,String.valueOf(responseContent.optInt("code")),responseResult,null);
                    }

                    httpCallBack.onFinished(responseResult);

                } else if(responseContent.optInt("code") == 201 || responseContent.optInt("code") == 202 ){
                    if (!boxUrl.isEmpty() && !alreadyHaveBoxUrl){
                        // 有url
                        alreadyHaveBoxUrl = true;
                        // The caller is not notified here; its callback is handed on with a result
                        // that has only hasUrl set.
                        dealBoxUrl(context,boxUrl,url,treeMap,String.valueOf(responseContent.optInt("code")),responseResult,httpCallBack);
                    } else {
                        // 状态失败
                        responseResult.setStatusCode(0);
                        responseResult.setMessage(responseContent.optString("message"));
                        httpCallBack.onFinished(responseResult);
                    }
                }else {
                    responseResult.setStatusCode(0);
                    responseResult.setMessage(responseContent.optString("message"));
                    httpCallBack.onFinished(responseResult);
                }
            }

            @Override
            public void onFail(ResponseFailure result) {
                responseResult.setStatusCode(0);
                responseResult.setMessage(result.getMessage());
                httpCallBack.onFinished(responseResult);
            }
        });
    }

    /**
     * The fields are assigned before startActivity so the activity sees them through the getters.
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a Context that is not an Activity.
     */
    private static void dealBoxUrl(Context context, String boxUrl, String url,
                                   TreeMap<String, Object> treeMap,String responseCode,
                                   ResponseResult<JSONObject> responseResult, HttpCallBack<JSONObject> httpCallBack) {
        mResponseResult = responseResult;
        mHttpCallBack = httpCallBack;
        mBoxUrl = boxUrl;
        mUrl = url;
        mTreeMap = treeMap;
        mResponseCode = responseCode;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, BoxWebActivity.class);
        context.startActivity(intent);

    }

    /**
     * Each getter returns null until dealBoxUrl has run once.
     */
    public static String getBoxUrl() {
        return mBoxUrl;
    }

    public static HttpCallBack<JSONObject> getHttpCallBack() {
        return mHttpCallBack;
    }

    public static String getResponseCode() {
        return mResponseCode;
    }

    public static ResponseResult<JSONObject> getResponseResult() {
        return mResponseResult;
    }

    public static TreeMap<String, Object> getTreeMap() {
        return mTreeMap;
    }

    public static String getUrl() {
        return mUrl;
    }
}
