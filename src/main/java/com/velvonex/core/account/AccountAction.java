/*
 * Keeps the single in-memory record of the logged-in user and stores it locally. saveAccountInfo
 * starts a fresh User from the id and token and fetches the full profile over HTTP. The callback
 * copies the returned fields onto that User, writes it through UserDao, and then hands it to the
 * caller's listener. The context given to saveAccountInfo is kept for the database write in
 * updateUser, so that call has to come first. getThirdAccountList reads the locally stored
 * third-party account records unless the channel id equals "800".
 */
package com.velvonex.core.account;

import android.content.Context;

import com.velvonex.base.bean.ThirdAccountInfo;
import com.velvonex.base.bean.User;
import com.velvonex.base.bean.UserInfo;
import com.velvonex.base.db.AccountDao;
import com.velvonex.base.db.UserDao;
import com.velvonex.base.network.HttpCallBack;
import com.velvonex.base.network.HttpHelperUtils;
import com.velvonex.base.network.ResponseResult;
import com.velvonex.base.utils.MetaInfo;
import com.velvonex.core.callback.UserInfoListener;

import java.util.List;

public class AccountAction {
    private static AccountAction accountAction;
    private Context mContext;
    /**
     * Replaced with a new object on every saveAccountInfo call, so fields from an earlier login
     * never carry over.
     */
    private User mCurrentUser;

    private AccountAction() {
    }

    public static AccountAction getInstance() {
        if (accountAction == null) {
            accountAction = new AccountAction();
        }
        return accountAction;
    }

    public void saveAccountInfo(Context context, UserInfo userInfo, UserInfoListener userInfoListener) {
        // Stored for updateUser, which runs later inside the HTTP callback.
        this.mContext = context;
        mCurrentUser = new User();
        mCurrentUser.setUserId(userInfo.getUserId());
        mCurrentUser.setAccessToken(userInfo.getAccessToken());
        getUserInfo(context, userInfo.getAccessToken(), userInfoListener);
    }

    private void getUserInfo(Context context, String accessToken, final UserInfoListener userInfoListener) {
        HttpHelperUtils.getUserInfo(context, accessToken, new HttpCallBack<User>() {
            @Override
            public void onFinished(ResponseResult<User> responseResult) {
                // Only a status code of 1 copies the profile; on any other code the listener still
                // receives a user holding just the id and token set in saveAccountInfo.
                if (responseResult.getStatusCode() == 1) {
                    User user = responseResult.getData();
                    mCurrentUser.setUserName(user.getUserName());
                    // A null or empty phone number becomes "", so after a successful fetch the
                    // stored phone number is never null.
                    if (user.getPhoneNumber() == null || user.getPhoneNumber().isEmpty()) {
                        user.setPhoneNumber("");
                    }
                    mCurrentUser.setPhoneNumber(user.getPhoneNumber());
                    mCurrentUser.setRealName(user.getRealName());
                    mCurrentUser.setIdCard(user.getIdCard());
                    mCurrentUser.setAge(user.getAge());
                    mCurrentUser.setAdult(user.isAdult());
                    mCurrentUser.setInterval(user.getInterval());
                    mCurrentUser.setAuthIdentity(user.getAuthIdentity());
                    mCurrentUser.setCountryCertification(user.isCountryCertification());
                    mCurrentUser.setStrictTouristMode(user.isStrictTouristMode());
                    mCurrentUser.setCertificationStatus(user.getCertificationStatus());
                    mCurrentUser.setPi(user.getPi());
                    mCurrentUser.setCertificationFailureTime(user.getCertificationFailureTime());
                    mCurrentUser.setCertificationFailureContent(user.getCertificationFailureContent());
                }
                // Runs on both outcomes, so the database row is written before the listener sees
                // the user.
                updateUser();
                userInfoListener.onSaveUserInfo(mCurrentUser);
            }
        });
    }

    private void updateUser() {
        // Keyed by user id: an existing row is updated, otherwise a new one is inserted.
        if (UserDao.getInstance(mContext).hasUser(mCurrentUser.getUserId())) {
            UserDao.getInstance(mContext).updateUser(mCurrentUser);
        } else {
            UserDao.getInstance(mContext).saveUser(mCurrentUser);
        }
    }

    /**
     * 渠道号为800时 返回null, 否则返回本地保存的所有第三方账号信息
     *
     * @param context 上下文
     */
    public List<ThirdAccountInfo> getThirdAccountList(Context context) {
        // Calling equals on the literal keeps a null channel id from throwing; a null id falls
        // through to the database query.
        if ("800".equals(MetaInfo.getChannelId(context))) {
            return null;
        }
        return AccountDao.getInstance(context).queryAllThirdAccountInfo();
    }
}
