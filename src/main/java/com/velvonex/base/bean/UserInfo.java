/*
 * Carries a login's ids, token and time as plain fields. uploadUserUpDownLog reads only the token
 * and the user id.
 */
package com.velvonex.base.bean;

/**
 * 登录结果，交给游戏的用户信息
 */
public class UserInfo {

    private String userId;
    private String uniqueId;
    private String accessToken;
    /**
     * Defaults to 0 when never set.
     */
    private int loginTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(int loginTime) {
        this.loginTime = loginTime;
    }
}
