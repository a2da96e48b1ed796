/*
 * Shows the user agreement dialog and remembers the answer as a boolean in a private preferences
 * file. With always false, a stored agreement skips the dialog; with always true, the dialog
 * appears every time. Each path ends in one agree or disagree call.
 */
package com.velvonex.core.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * 用户协议与隐私政策弹窗，选择结果保存在 SharedPreferences
 */
public class PrivacyAction {

    private static final String KEY_AGREE = "privacy_agree";
    private static PrivacyAction mInstance;

    private PrivacyAction() {
    }

    public static PrivacyAction getInstance() {
        if (mInstance == null) {
            mInstance = new PrivacyAction();
        }
        return mInstance;
    }

    /**
     * @param always false 时已同意过则不再弹窗，直接 agree()
     */
    public void showPrivacy(Context context, final PrivacyListener listener, boolean always) {
        final SharedPreferences sp = context.getSharedPreferences("velvonex_sdk", Context.MODE_PRIVATE);
        // A missing key reads as false, so the dialog is always shown on the first run.
        if (!always && sp.getBoolean(KEY_AGREE, false)) {
            listener.agree();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("用户协议与隐私政策")
                .setMessage("请您阅读并同意《用户协议》与《隐私政策》，我们将据此为您提供游戏账号、防沉迷与支付服务。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply writes to disk in the background, but later reads in this process
                        // see the new value at once.
                        sp.edit().putBoolean(KEY_AGREE, true).apply();
                        listener.agree();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A refusal overwrites an earlier agreement, so the next non-forced call
                        // asks again.
                        sp.edit().putBoolean(KEY_AGREE, false).apply();
                        listener.disagree();
                    }
                })
                .show();
    }
}
