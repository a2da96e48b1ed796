/*
 * Base class that drives SDK startup, login, logout, role reporting and the activity lifecycle,
 * delegating channel-specific work to a Channel and extension hooks to PluginManager. Startup is a
 * callback chain: init fetches config, shows the privacy prompt, requests permissions, activates
 * the device, checks for updates and finally initializes the channel, whose result sets
 * isInitSuccess. login, onLoginResponse, logout and uploadRoleInfo throw VelvonexRuntimeException
 * until that flag is true. initProject has to run before init reaches the permission step or any
 * channel call, because it creates mChannel and mPermissionUtil. Subclasses supply pay and the
 * announcement listener that login uses.
 */
package com.velvonex.core.parse.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.bean.ThirdAccountInfo;
import com.velvonex.base.bean.User;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.callback.LogoutListener;
import com.velvonex.base.callback.PermissionListener;
import com.velvonex.base.db.UserDao;
import com.velvonex.base.exception.VelvonexRuntimeException;
import com.velvonex.base.network.HttpCallBack;
import com.velvonex.base.network.HttpHelperUtils;
import com.velvonex.base.network.ResponseResult;
import com.velvonex.base.plugin.PluginManager;
import com.velvonex.base.utils.Log;
import com.velvonex.base.utils.MetaInfo;
import com.velvonex.base.utils.PermissionUtil;
import com.velvonex.base.webview.BoxJsInterfaceImpl;
import com.velvonex.core.account.AccountAction;
import com.velvonex.core.announcement.AnnouncementAction;
import com.velvonex.core.announcement.AnnouncementListener;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.LoginListener;
import com.velvonex.core.callback.PayListener;
import com.velvonex.core.callback.UserInfoListener;
import com.velvonex.core.certification.UserOnAndOffLineAction;
import com.velvonex.core.heartbeat.GameTimeHeartbeatTask;
import com.velvonex.core.order.OrderAction;
import com.velvonex.core.parse.channel.Channel;
import com.velvonex.core.parse.channel.ChannelManager;
import com.velvonex.core.parse.init.InitManager;
import com.velvonex.core.privacy.PrivacyAction;
import com.velvonex.core.privacy.PrivacyListener;
import com.velvonex.core.role.UploadRoleAction;
import com.velvonex.core.update.UpdateAction;
import com.velvonex.core.update.UpdateListener;
import com.velvonex.core.utils.TemporaryLogUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public abstract class Project {
    private UserInfo mUserInfo;
    protected Context mContext;
    /**
     * Guards initProject so that repeated calls keep the first channel and permission helper.
     */
    private boolean hasInit;
    protected Channel mChannel;
    protected Role mRole;
    private AccountAction mAccountAction;
    private OrderAction mOrderAction;
    private PermissionUtil mPermissionUtil;
    protected LoginListener mLoginListener;
    private InitListener mInitListener;
    /**
     * Set by the device activation failure and by the channel init result; it gates the public
     * entry points.
     */
    private boolean isInitSuccess = false;

    /**
     * Receives the result of the privacy prompt shown from init; agreeing continues the startup
     * chain, disagreeing ends the app.
     */
    private final PrivacyListener mPrivacyListener = new PrivacyListener() {
        @Override
        public void agree() {
            Log.d("user agree privacy agreement");
            TemporaryLogUtil.uploadLog(mContext, "Privacy", 1);
            checkPermissions();
        }

        @Override
        public void disagree() {
            Log.d("user disagree privacy agreement");
            TemporaryLogUtil.uploadLog(mContext, "Privacy", 0);
            // After a 500 ms delay on a daemon timer, finishes the activity and exits the process;
            // mContext must be an Activity here or the cast throws ClassCastException.
            Timer timer = new Timer(true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ((Activity) mContext).finish();
                    System.exit(0);
                }
            }, 500);
        }
    };

    private void checkPermissions() {
        // Both grant and denial log code 0 and continue to requestActive, so startup goes on
        // whether or not these permissions are granted.
        mPermissionUtil.requestPermissions(mContext, new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionListener() {
            @Override
            public void onGranted() {
                Log.d("project request READ_PHONE_STATE onGranted");
                TemporaryLogUtil.uploadLog(mContext, "Permissions", 0);
                requestActive();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                Log.d("project request READ_PHONE_STATE onDenied");
                TemporaryLogUtil.uploadLog(mContext, "Permissions", 0);
                requestActive();
            }
        });
    }

    private void requestActive() {
        // The list is null when the channel id is "800", as AccountAction decides.
        List<ThirdAccountInfo> thirdAccountList = mAccountAction.getThirdAccountList(mContext);
        HttpHelperUtils.deviceActive(mContext, thirdAccountList, new HttpCallBack<JSONObject>() {
            @Override
            public void onFinished(ResponseResult<JSONObject> responseResult) {
                TemporaryLogUtil.uploadLog(mContext, "Active", responseResult.getStatusCode());
                // Only status 1 continues to the plugins and the update check; any other code
                // reports initFail with code 0 and the server message.
                if (responseResult.getStatusCode() == 1) {
                    PluginManager.getInstance().onInit(mContext);
                    checkUpdate();
                } else {
                    Log.e("激活接口错误:" + responseResult.getMessage());
                    isInitSuccess = false;
                    mInitListener.initFail(0, responseResult.getMessage());
                }
            }
        });
    }

    /**
     * Package-private and synchronized, so concurrent first calls create the channel and the
     * PermissionUtil once.
     */
    synchronized void initProject() {
        if (hasInit) {
            return;
        }
        mChannel = ChannelManager.getInstance().getChannel();
        mPermissionUtil = new PermissionUtil();

        hasInit = true;
    }

    /**
     * Creates the holder lazily so callers never get null; onLoginResponse fills in its fields.
     */
    public UserInfo getUserInfo() {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }

    /**
     * Only starts the chain; the outcome reaches initListener through one of the later callbacks.
     */
    public void init(final Context context, InitListener initListener) {
        Log.d(getClass().getSimpleName() + " init");
        this.mContext = context;
        this.mInitListener = initListener;
        mOrderAction = OrderAction.getInstance();
        mAccountAction = AccountAction.getInstance();
        HttpHelperUtils.getSDKConfigInfo(context, new HttpCallBack<JSONObject>() {
            @Override
            public void onFinished(ResponseResult<JSONObject> responseResult) {
                // Here a status of 0 is the failure case and any other code proceeds, unlike
                // activation, which requires exactly 1.
                if (responseResult.getStatusCode() == 0) {
                    mInitListener.initFail(0, responseResult.getMessage());
                } else {
                    // The user table copy runs on every successful config fetch, before the
                    // privacy prompt is shown.
                    UserDao.getInstance(context).copyXcUserTableToMiddleUserTable();
                    PrivacyAction.getInstance().showPrivacy(mContext, mPrivacyListener, false);
                }
            }
        });
    }

    /**
     * Runs after activation; channel init starts only once the update flow reports that it has
     * finished.
     */
    private void checkUpdate() {
        UpdateAction.getInstance().checkUpdate(mContext, new UpdateListener() {
            @Override
            public void updateFinish() {
                channelInit(mContext, mInitListener);
            }
        });
    }

    private void channelInit(Context context, final InitListener initListener) {
        mChannel.init(context, new InitListener() {
            @Override
            public void initSuccess() {
                // The flag and InitManager are updated before the caller's listener runs, so the
                // caller can call login from inside initSuccess.
                isInitSuccess = true;
                InitManager.getInstance().setInitState(true);
                initListener.initSuccess();
            }

            @Override
            public void initFail(int code, String msg) {
                isInitSuccess = false;
                InitManager.getInstance().setInitState(false);
                initListener.initFail(code, msg);
            }
        });
    }

    public abstract void pay(Context context, Order order, PayListener payListener);

    /**
     * Stores the listener for the subclass to use and fetches announcements; what happens next
     * depends on getAnnouncementListener.
     */
    public void login(Context context, LoginListener listener) {
        if (isInitSuccess) {
            this.mLoginListener = listener;
            AnnouncementAction.getAnnouncement(context, getAnnouncementListener());

        } else {
            throw new VelvonexRuntimeException("invoke login, sdk not init");
        }
    }

    public void onLoginResponse(final Activity activity, UserInfo userInfo) {
        Log.s("onLoginResponse, userInfo is " + userInfo);
        if (!isInitSuccess) {
            throw new VelvonexRuntimeException("invoke onLoginResponse, sdk not init");
        }
        // An empty user id is treated as a failed verification: the call logs, reports 0 and
        // returns without notifying any listener.
        if (userInfo.getUserId().isEmpty()) {
            Log.e("onLoginResponse 二验失败");
            TemporaryLogUtil.uploadLog(mContext, "LoginResponse", 0);
            return;
        } else {
            TemporaryLogUtil.uploadLog(mContext, "LoginResponse", 1);
        }
        // Lets the web page trigger logout, or report certification, through this project and its
        // channel.
        BoxJsInterfaceImpl.addLogoutListener(new LogoutListener() {
            @Override
            public void onLogout() {
                logout(mContext);
            }

            @Override
            public void onCertified() {
                mChannel.onCertified();
            }
        });
        this.mUserInfo = getUserInfo();
        // The incoming user id becomes both the unique id and the user id of the shared holder.
        this.mUserInfo.setUniqueId(userInfo.getUserId());
        this.mUserInfo.setUserId(userInfo.getUserId());
        this.mUserInfo.setAccessToken(userInfo.getAccessToken());
        // Polling starts as soon as the token is stored, before the account save completes.
        mOrderAction.startPolling(mContext, mUserInfo);
        // The callback starts the heartbeat with isAdult -1, which GameTimeHeartbeatTask applies
        // only to users under 18, then reports the user online with 1, and only then passes the
        // login to the channel.
        mAccountAction.saveAccountInfo(mContext, mUserInfo, new UserInfoListener() {
            @Override
            public void onSaveUserInfo(User user) {
                // 开启心跳包
                GameTimeHeartbeatTask.getInstance().startGameTimeHeartBeat(mContext, mUserInfo, -1, -1);
                // 执行用户上下线行为操作
                UserOnAndOffLineAction.getInstance().uploadUserInfo(mContext, mUserInfo, 1);
                mChannel.onLoginResponse(activity, mUserInfo);
            }
        });
        // Called without waiting for the account save callback, so plugins may see the login
        // before the channel does.
        PluginManager.getInstance().onLoginResponse(activity, mUserInfo);
    }

    /**
     * Delegates to the channel; the cleanup in realLogout runs only through the wrapper installed
     * by setLogoutListener.
     */
    public void logout(Context context) {
        if (isInitSuccess) {
            mChannel.logout(context);
        } else {
            throw new VelvonexRuntimeException("invoke logout, sdk not init");
        }
    }

    public void setLogoutListener(final com.velvonex.core.callback.LogoutListener logoutListener) {
        // Wraps the caller's listener so that a successful channel logout first stops the
        // heartbeat and polling; a failure goes straight through.
        mChannel.setLogoutListener(new com.velvonex.core.callback.LogoutListener() {
            @Override
            public void onLogoutSuccess() {
                realLogout(logoutListener);
            }

            @Override
            public void onLogoutFail() {
                logoutListener.onLogoutFail();
            }
        });
    }

    private void realLogout(com.velvonex.core.callback.LogoutListener logoutListener) {
        // 停止心跳
        GameTimeHeartbeatTask.getInstance().stopGameTimeHeartbeat();
        // 执行用户下线操作
        if (mUserInfo != null) {
            // The offline report (0) is sent only when a login filled the holder; the field is
            // read directly, not through getUserInfo, so a logout without a login creates nothing.
            UserOnAndOffLineAction.getInstance().uploadUserInfo(mContext, mUserInfo, 0);
        }
        mOrderAction.stopPolling();
        // Null is allowed here and just skips the notification.
        if (logoutListener != null) {
            logoutListener.onLogoutSuccess();
        }
    }

    public void exit(final Activity activity, final ExitListener exitListener) {
        Log.d(getClass().getSimpleName() + " exit");
        // Plugins get onExit only after the channel confirms; a cancel goes straight back to the
        // caller.
        mChannel.exit(activity, new ExitListener() {
            @Override
            public void exitSuccess() {
                PluginManager.getInstance().onExit(activity);
                exitListener.exitSuccess();
            }

            @Override
            public void exitCancel() {
                exitListener.exitCancel();
            }
        });
    }

    /**
     * @param context 上下文
     * @param role 角色信息
     * @param actionType 上报类型
     */
    public void uploadRoleInfo(Context context, Role role, int actionType) {
        if (isInitSuccess) {
            Log.s(getClass().getSimpleName() + " uploadRoleInfo, actionType is " + actionType + ", role is " + role);
            // Kept for subclasses, then handed to the web interface, the role upload and the
            // channel, in that order.
            this.mRole = role;
            BoxJsInterfaceImpl.addRoleInfo(role);
            // Uses the access token stored by onLoginResponse.
            UploadRoleAction.getInstance().uploadPlayerData(context, actionType, mUserInfo.getAccessToken(), role);
            mChannel.uploadRoleInfo(context, actionType, role);
        } else {
            throw new VelvonexRuntimeException("invoke uploadRoleInfo, sdk not init");
        }
    }

    public abstract AnnouncementListener getAnnouncementListener();

    public void showPrivacy(Activity activity) {
        mChannel.showPrivacy(activity);
    }

    /**
     * Lifecycle calls are forwarded to the channel; onCreate, onResume, onPause, onDestroy and
     * onRequestPermissionsResult also go to PluginManager, while the others do not.
     */
    public void onCreate(Activity activity) {
        Log.d(getClass().getSimpleName() + " onCreate");
        mChannel.onCreate(activity);
        PluginManager.getInstance().onCreate(activity);
    }

    public void onStart(Activity activity) {
        Log.d(getClass().getSimpleName() + " onStart");
        mChannel.onStart(activity);
    }

    public void onRestart(Activity activity) {
        Log.d(getClass().getSimpleName() + " onRestart");
        mChannel.onRestart(activity);
    }

    public void onResume(Activity activity) {
        Log.d(getClass().getSimpleName() + " onResume");
        mChannel.onResume(activity);
        PluginManager.getInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        Log.d(getClass().getSimpleName() + " onPause");
        mChannel.onPause(activity);
        PluginManager.getInstance().onPause(activity);
    }

    public void onStop(Activity activity) {
        Log.d(getClass().getSimpleName() + " onStop");
        mChannel.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        Log.d(getClass().getSimpleName() + "onDestroy");
        mChannel.onDestroy(activity);
        PluginManager.getInstance().onDestroy(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(getClass().getSimpleName() + " onActivityResult");
        mChannel.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(getClass().getSimpleName() + " onRequestPermissionsResult");
        mChannel.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        // mPermissionUtil also receives these results, since it issued the request in
        // checkPermissions.
        mPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PluginManager.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.d(getClass().getSimpleName() + " onConfigurationChanged");
        mChannel.onConfigurationChanged(activity, newConfig);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.d(getClass().getSimpleName() + " onNewIntent");
        mChannel.onNewIntent(activity, intent);
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        Log.d(getClass().getSimpleName() + " onWindowFocusChanged");
        mChannel.onWindowFocusChanged(activity, hasFocus);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        Log.d(getClass().getSimpleName() + " onSaveInstanceState");
        mChannel.onSaveInstanceState(activity, outState);
    }

    /**
     * These read from MetaInfo on each call using the context argument, not mContext.
     */
    public String getAppId(Context context) {
        return MetaInfo.getAppId(context);
    }

    public String getChannelId(Context context) {
        return MetaInfo.getChannelId(context);
    }

    public String getPackageId(Context context) {
        return MetaInfo.getPackageId(context);
    }
}
