/*
 * Checks a logged-in user against the server and finishes the login through a callback. The
 * constructor builds an InterceptApi request with the app, platform and user ids plus device
 * identifiers, then queues it on NetTask's executor. The response handler decides the outcome:
 * code 0 passes the stored user model to loginSuccess, code 1 shows the server message, and a
 * request error reports code 2 to onError.
 */
package com.dralato.release.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.dralato.release.ICallback;
import com.dralato.release.api.InterceptApi;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.net.JsonResponse;
import com.dralato.release.net.NetTask;
import com.dralato.release.net.Request;
import com.dralato.release.util.GetMergeSDKImei;
import com.dralato.release.util.PhoneInformation;
import com.dralato.release.util.SpUtil;

import org.json.JSONObject;

public class InterceptService {

    private static final String TAG = "--------InterceptService-------";
    private UserInfoModel mUserInfoModel;
    private ICallback mICallback;
    private Activity mActivity;

    public InterceptService(Activity activity, 
                            String appId, String platformId, String uid, UserInfoModel userInfoModel, 
                            ICallback iCallback) {
        mUserInfoModel = userInfoModel;
        mICallback = iCallback;
        mActivity = activity;
        
        PhoneInformation phoneInformation = new PhoneInformation(activity);

        InterceptApi interceptApi = new InterceptApi();
        interceptApi.appId = appId;
        interceptApi.platformId = platformId;
        interceptApi.uid = uid;
        interceptApi.deviceId = phoneInformation.getDeviceCode();
        interceptApi.androidId = SpUtil.merge_androidId;
        interceptApi.oaid = SpUtil.merge_oaid;
        interceptApi.imei = GetMergeSDKImei.getMergeIMEI(activity);
        // The handler field below is assigned by its initializer before this constructor body
        // runs, so the request always receives it.
        interceptApi.setResponse(response);
        new NetTask().executeOnExecutor(NetTask.TASK_EXECUTOR, new Request[]{interceptApi});
    }

    /**
     * Both handler methods fall back to a toast when no callback was supplied.
     */
    private JsonResponse response = new JsonResponse() {

        @Override
        public void requestError(String error) {
            super.requestError(error);
            if (mICallback != null) {
                mICallback.onError(2, "InterceptService Failed");
                return;
            }
            Toast.makeText(mActivity, "Callback不能为空！", Toast.LENGTH_SHORT).show();
        }

        @SuppressLint("LongLogTag")
        @Override
        public void requestSuccess(JSONObject data) {
            Log.e(TAG, data.toString());
            int code = data.optInt("code");
            if (mICallback != null) {
                // Only code 0 completes the login; code 1 only shows a message and any other code
                // is just logged, so the callback hears nothing in those cases.
                if (code == 0){
                    mICallback.loginSuccess(mUserInfoModel);
                }else if (code == 1){
                    String codeMessage = data.optString("msg");
                    Toast.makeText(mActivity, codeMessage, Toast.LENGTH_LONG).show();
                }else {
                    Log.e(TAG, "返回其他状态码");
                }
            }else {
                Toast.makeText(mActivity, "Callback不能为空！", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
