/*
 * Sends a repeating background heartbeat request for the logged-in user while the game runs.
 * startGameTimeHeartBeat records the token, login time and flags, then loads the most recent login
 * user from UserDao. It schedules sendHeartbeat on a daemon Timer at that user's interval, and
 * stopGameTimeHeartbeat cancels the timer. The isHeartbeatStarted flag turns start into a no-op
 * until stop runs, and it is set only once a timer is actually scheduled, so a start that found no
 * user or no interval can be retried.
 */
package com.velvonex.core.heartbeat;

import android.content.Context;

import com.velvonex.base.bean.User;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.db.UserDao;
import com.velvonex.base.network.HttpHelperUtils;
import com.velvonex.base.utils.Log;
import com.velvonex.base.utils.MD5Util;

import java.util.Timer;
import java.util.TimerTask;

public class GameTimeHeartbeatTask {
    private static GameTimeHeartbeatTask gameTimeHeartbeatTask;
    private Context mContext;
    private String mAccessToken;
    private int mTime;
    private int mIsAdult;
    private int mPlayerDuration;
    private Timer mTimer;
    private boolean isHeartbeatStarted = false;

    private GameTimeHeartbeatTask() {
    }

    public static GameTimeHeartbeatTask getInstance() {
        if (gameTimeHeartbeatTask == null) {
            gameTimeHeartbeatTask = new GameTimeHeartbeatTask();
        }
        return gameTimeHeartbeatTask;
    }

    public void startGameTimeHeartBeat(Context context, UserInfo userInfo, int isAdult, int playerDuration) {
        Log.d("GameTimeHeartbeatTask startGameTimeHeartbeat");
        if (isHeartbeatStarted) {
            return;
        }
        mContext = context;
        mAccessToken = userInfo.getAccessToken();
        mTime = userInfo.getLoginTime();
        mIsAdult = isAdult;
        mPlayerDuration = playerDuration;
        getUserInfo();
    }

    private void getUserInfo() {
        User user = UserDao.getInstance(mContext).getLatestLoginUser(0);
        Log.e("user:" + user);
        if (user == null) {
            Log.e("获取用户信息失败, 无法开启心跳包");
            return;
        }
        // An isAdult of 0 sends the heartbeat for every user; any other value, such as the -1
        // passed at login, limits it to users whose age is under 18.
        if (mIsAdult == 0) {
            schedule(user);
        } else {
            if (user.getAge() < 18) {
                Log.e("getUserInfo user:" + user.toString());
                schedule(user);
            }
        }
    }

    private void schedule(final User user) {
        if (user.getInterval() <= 0) {
            Log.e("心跳包间隔为0, 无法设置定时器,不开启心跳包");
            return;
        }
        Log.d("GameTimeHeartbeatTask schedule");
        isHeartbeatStarted = true;
        // A daemon timer, so it does not keep the process alive; the first run fires with zero
        // delay, then every interval seconds, e.g. an interval of 30 becomes a 30000 ms period.
        mTimer = new Timer(true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The signature is the MD5 of the access token concatenated with the login time as
                // text.
                HttpHelperUtils.sendHeartbeat(mContext, user, MD5Util.md5(mAccessToken + mTime), mIsAdult, mPlayerDuration);
            }
        }, 0, 1000L * user.getInterval());
    }

    public void stopGameTimeHeartbeat() {
        if (mTimer != null) {
            Log.d("GameTimeHeartbeatTask stopHeartbeat");
            mTimer.cancel();
            // Cleared together with the flag so a later start can schedule again; with no timer
            // running, stop does nothing.
            mTimer = null;
            isHeartbeatStarted = false;
        }
    }
}
