/*
 * Fetches the notice and either shows it in a dialog or continues at once. Every path ends in one
 * announcementFinish call. The call comes directly when the request fails, returns no data or has
 * empty content. Otherwise it comes when the dialog's only button is pressed.
 */
package com.velvonex.core.announcement;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.velvonex.base.network.HttpCallBack;
import com.velvonex.base.network.HttpHelperUtils;
import com.velvonex.base.network.ResponseResult;
import com.velvonex.base.utils.Log;

import org.json.JSONObject;

/**
 * 登录前的公告：有公告时弹窗，关闭后继续；没有公告或请求失败直接继续
 */
public class AnnouncementAction {

    public static void getAnnouncement(final Context context, final AnnouncementListener listener) {
        HttpHelperUtils.getNotice(context, new HttpCallBack<JSONObject>() {
            @Override
            public void onFinished(ResponseResult<JSONObject> responseResult) {
                JSONObject data = responseResult.getData();
                // optString returns "" for a missing content key, so an absent field counts as no
                // notice.
                if (responseResult.getStatusCode() != 1 || data == null || data.optString("content").isEmpty()) {
                    Log.d("AnnouncementAction no notice");
                    listener.announcementFinish();
                    return;
                }
                // Not cancelable, so back or outside taps cannot close it without going through
                // the button that calls the listener.
                new AlertDialog.Builder(context)
                        .setTitle(data.optString("title"))
                        .setMessage(data.optString("content"))
                        .setCancelable(false)
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.announcementFinish();
                            }
                        })
                        .show();
            }
        });
    }
}
