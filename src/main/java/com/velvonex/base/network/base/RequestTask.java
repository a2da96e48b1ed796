/*
 * Runs one POST request on an AsyncTask background thread and reports the result on the main
 * thread. doInBackground loops, retrying through DelayRetryPolicy whenever an IOException occurs,
 * including a non-200 status; every other outcome returns a ResponseComplete. onPostExecute first
 * tells the Requester's dispatcher this task has finished, then passes a ResponseSuccess or
 * ResponseFailure to the CallBack.
 */
package com.velvonex.base.network.base;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.velvonex.base.utils.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求 url 的 task
 */

class RequestTask extends AsyncTask<Void, Integer, ResponseComplete> {

    private final Context mContext;
    private final RequestContent mRequestContent;
    private final CallBack mCallBack;
    private final RetryPolicy mRetryPolicy;
    private final Requester mRequester;   /* 当前任务需要回调的 dispatcher */

    RequestTask(Context context, Requester requester, RequestContent requestContent, CallBack callBack){
        mContext = context;
        mRequester = requester;
        mRequestContent = requestContent;
        // Each task gets its own policy, so retry counts are not shared between requests.
        mRetryPolicy = new DelayRetryPolicy();
        mCallBack = callBack;
    }

    @Override
    protected ResponseComplete doInBackground(Void... params) {
        // The loop only runs again after an IOException when the policy allows another attempt;
        // every other path returns.
        while (true){
            // Stays -1 when the failure happens before a response code is read, such as a failed
            // connect.
            int statusCode = -1;

            HttpURLConnection conn = null;
            try {
                // The body is rebuilt from the params on every attempt.
                String requestBody = new Gson().toJson(mRequestContent.getParams());
                Log.s("" + this);
                Log.s(mRequestContent.getRequestUrl());
                Log.s(requestBody);
                URL url = new URL(mRequestContent.getRequestUrl());
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setUseCaches(false);

                conn.setRequestProperty("Content-Type", " application/json");
                conn.setRequestProperty("Charset","utf-8");
                conn.setRequestProperty("Connection", "close");
                conn.setRequestProperty("accept","application/json;charset=utf-8");
                conn.setRequestProperty("Client", mRequestContent.getClientParams());
                conn.setRequestProperty("Authorization",mRequestContent.getAuthorizationParams());

                String lastTimeResponseCode = mRequestContent.getLastTimeResponseCode();
                String validationCode = mRequestContent.getValidationCode();

                // Code and Validation are only sent when neither value is an empty string.
                if (!"".equals(validationCode) && !"".equals(lastTimeResponseCode)){
                    conn.setRequestProperty("Code", lastTimeResponseCode);
                    conn.setRequestProperty("Validation", validationCode);
                }

                // The read timeout comes from the policy (30000 ms by default), while the connect
                // timeout is fixed here.
                conn.setReadTimeout(mRetryPolicy.getCurrentTimeout());
                conn.setConnectTimeout(30 * 1000); // 30秒超时
                conn.connect();
                OutputStream os = conn.getOutputStream();
                os.write(requestBody.getBytes());
                os.flush();
                os.close();
                Log.s("RequestTask response code = " + conn.getResponseCode());
                Log.s("RequestTask response Message = " + conn.getResponseMessage());
                statusCode = conn.getResponseCode();
                String responseMsg = conn.getResponseMessage();
                // After the retries run out, statusCode keeps the real HTTP code, so a 500 reaches
                // the caller as 500 with the message "请求超时".
                if (statusCode != HttpURLConnection.HTTP_OK) {
                    // 非 200 按网络异常处理，进入重试
                    throw new IOException();
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // Only the first line of the body is parsed, so the JSON has to fit on a single
                // line.
                String str = reader.readLine();
                JSONObject jsonObject = new JSONObject(str);
                return makeResponseComplete(statusCode, responseMsg, jsonObject);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return makeResponseComplete(statusCode, "非法URL", new JSONObject());
            } catch (IOException e) {
                try {
                    // This may sleep the background thread before the next loop pass;
                    // RetryException means attempts are exhausted.
                    attemptRetryOnException(mContext);
                } catch (RetryException retryException){
                    return makeResponseComplete(statusCode, "请求超时", new JSONObject());
                }
                // Logged only when another attempt follows.
                Log.e(e.toString() + ", url is "+mRequestContent.getRequestUrl());
                e.printStackTrace();
            } catch (JSONException e) {
                return makeResponseComplete(-1, "JSON解析错误", new JSONObject());
            } catch (NullPointerException e) {
                return makeResponseComplete(-1, "GSON解析错误", new JSONObject());
            } finally {
                // Runs on every pass, so each attempt's connection is closed before the next one
                // opens; the IOException that getInputStream can throw after a failed request is
                // caught below.
                if (conn != null) {
                    try {
                        // 释放资源
                        conn.getInputStream().close();
                    } catch (IOException e) {
                        Log.e("close IO exception: " + e.toString());
                    }
                    conn.disconnect();
                }
            }
        }
    }

    private ResponseComplete makeResponseComplete(int statusCode, String msg, JSONObject json) {
        ResponseComplete complete = new ResponseComplete();
        complete.setRequestContent(mRequestContent);
        complete.setStatusCode(statusCode);
        complete.setResponseContent(json);
        complete.setMessage(msg);
        return complete;
    }

    private void attemptRetryOnException(Context context) throws RetryException {
        mRetryPolicy.retry(context);
    }

    @Override
    protected void onPostExecute(ResponseComplete complete) {
        Log.d("RequestTask onPostExecute, status = " + complete.getStatusCode());
        // The dispatcher is told first, even when there is no callback, so the task is always
        // released.
        mRequester.getDispatcher().finished(this);
        if (mCallBack == null){
            return;
        }
        // Only 200 counts as success. A JSON or null-pointer error after a 200 carries -1, so an
        // unreadable body arrives here as failure.
        if (complete.getStatusCode() == HttpURLConnection.HTTP_OK) {
            ResponseSuccess responseSuccess = new ResponseSuccess();
            responseSuccess.setRequestContent(mRequestContent);
            responseSuccess.setResponseContent(complete.getResponseContent());
            responseSuccess.setStatusCode(complete.getStatusCode());
            mCallBack.onSuccess(responseSuccess);
        } else {
            ResponseFailure responseFailure = new ResponseFailure();
            responseFailure.setRequestContent(mRequestContent);
            responseFailure.setMessage(complete.getMessage());
            responseFailure.setStatusCode(complete.getStatusCode());
            mCallBack.onFail(responseFailure);
        }
    }
}
