/*
 * Compares the installed version code with version_code from the init config and offers a download
 * when the config is newer. Every path calls updateFinish once: at once when no update is due,
 * otherwise after either dialog button.
 */
package com.velvonex.core.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.velvonex.base.utils.Log;
import com.velvonex.core.parse.init.InitManager;

import org.json.JSONObject;

/**
 * 版本更新检查：初始化配置中的版本号大于当前版本时提示下载
 */
public class UpdateAction {

    private static UpdateAction mInstance;

    private UpdateAction() {
    }

    public static UpdateAction getInstance() {
        if (mInstance == null) {
            mInstance = new UpdateAction();
        }
        return mInstance;
    }

    public void checkUpdate(final Context context, final UpdateListener listener) {
        JSONObject config = InitManager.getInstance().getConfig();
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any positive config version triggers the
            // prompt.
            versionCode = 0;
        }
        // optLong gives 0 for a missing key, so no update is offered in that case. For example,
        // config 12 against installed 11 prompts, while 11 or less does not.
        if (config == null || config.optLong("version_code") <= versionCode) {
            listener.updateFinish();
            return;
        }
        final String downloadUrl = config.optString("download_url");
        Log.d("UpdateAction new version " + config.optLong("version_code") + ", url is " + downloadUrl);
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本下载地址：" + downloadUrl)
                .setCancelable(false)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                        // Required because context may not be an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        // Called right after the viewer is started, without waiting for the
                        // download.
                        listener.updateFinish();
                    }
                })
                .setNegativeButton("稍后", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.updateFinish();
                    }
                })
                .show();
    }
}
