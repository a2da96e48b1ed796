/*
 * Runs a batch of Request objects one after another on a background thread, POSTing each body as
 * UTF-8 JSON and parsing the reply as a JSON object. doInBackground stores each outcome at its
 * request's index: a JSONObject on success, or the exception text on failure. Because of this, one
 * failing request does not stop the rest. onPostExecute then walks the same indexes on the main
 * thread and routes each outcome to that request's JsonResponse, using the mRequests array saved
 * in doInBackground.
 */
package com.dralato.release.net;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 在后台依次 POST 请求，结果在主线程交给各自的 JsonResponse
 */
public class NetTask extends AsyncTask<Request, Void, Object[]> {

    /**
     * Shared cached thread pool that can be passed to executeOnExecutor; tasks started on it can
     * run at the same time, unlike with AsyncTask's default serial executor.
     */
    public static final Executor TASK_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Kept from doInBackground so onPostExecute can find each result's callback by the same index.
     */
    private Request[] mRequests;

    /**
     * 每个请求的结果：成功为 JSONObject，失败为错误信息
     */
    @Override
    protected Object[] doInBackground(Request... requests) {
        mRequests = requests;
        Object[] results = new Object[requests.length];
        for (int i = 0; i < requests.length; i++) {
            try {
                results[i] = post(requests[i]);
            } catch (Exception e) {
                // Any failure, including a non-200 status, a timeout or an unparsable body, is
                // stored as the exception's toString, e.g. "java.lang.Exception: HTTP 500".
                results[i] = String.valueOf(e);
            }
        }
        return results;
    }

    private JSONObject post(Request request) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Both timeouts are 15 000 ms; a stalled server makes post throw, and that is recorded
            // as this request's error.
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(15 * 1000);
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            OutputStream os = conn.getOutputStream();
            os.write(request.getParams().toString().getBytes(StandardCharsets.UTF_8));
            os.close();
            // Only 200 counts as success; any other code, including other 2xx codes such as 204,
            // becomes an error.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + conn.getResponseCode());
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder body = new StringBuilder();
            String line;
            // readLine strips line breaks, so a multi-line body is joined without them, which does
            // not affect JSON parsing.
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            reader.close();
            return new JSONObject(body.toString());
        } finally {
            conn.disconnect();
        }
    }

    @Override
    protected void onPostExecute(Object[] results) {
        for (int i = 0; i < results.length; i++) {
            JsonResponse response = mRequests[i].getResponse();
            // Requests without a callback are skipped and their results are dropped.
            if (response == null) {
                continue;
            }
            // Only a JSONObject means success; every other result was stored as a String in
            // doInBackground.
            if (results[i] instanceof JSONObject) {
                response.requestSuccess((JSONObject) results[i]);
            } else {
                response.requestError((String) results[i]);
            }
        }
    }
}
