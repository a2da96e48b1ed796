/*
 * Mirrors the user table's account, real-name and certification columns as a plain bean.
 * getUserInfo fills most fields from the server's detail reply. It does not set password,
 * accessToken, userType or authorizeCode, so those keep null or 0. sendHeartbeat reads only
 * accessToken and userId from it.
 */
package com.velvonex.base.bean;

/**
 * 本地保存的用户信息（账号、实名及防沉迷字段）
 */
public class User {

    /**
     * Maps to the column uid and the reply key uid.
     */
    private String userId;
    private String userName;
    private String password;
    /**
     * getUserInfo leaves this null; sendHeartbeat sends it as the token parameter.
     */
    private String accessToken;
    private int userType;
    private String phoneNumber;
    private String authorizeCode;
    private String realName;
    private String idCard;
    /**
     * optInt gives 0 when the reply lacks age or the value is not numeric.
     */
    private int age;
    /**
     * Stored in the integer column is_adult, while the reply carries is_adult as a boolean;
     * optBoolean gives false when it is missing.
     */
    private boolean adult;
    /**
     * Read with optInt, so a missing interval becomes 0.
     */
    private int interval;
    private int authIdentity;
    private boolean countryCertification;
    private boolean strictTouristMode;
    /**
     * Read with optInt, so a missing value reads as status 0.
     */
    private int certificationStatus;
    /**
     * optString returns "" rather than null for a missing key, so string fields filled by
     * getUserInfo are never null.
     */
    private String pi;
    /**
     * Kept as an int both here and in the column certification_failure_time.
     */
    private int certificationFailureTime;
    private String certificationFailureContent;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAuthorizeCode() {
        return authorizeCode;
    }

    public void setAuthorizeCode(String authorizeCode) {
        this.authorizeCode = authorizeCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isAdult() {
        return adult;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getAuthIdentity() {
        return authIdentity;
    }

    public void setAuthIdentity(int authIdentity) {
        this.authIdentity = authIdentity;
    }

    public boolean isCountryCertification() {
        return countryCertification;
    }

    public void setCountryCertification(boolean countryCertification) {
        this.countryCertification = countryCertification;
    }

    public boolean isStrictTouristMode() {
        return strictTouristMode;
    }

    public void setStrictTouristMode(boolean strictTouristMode) {
        this.strictTouristMode = strictTouristMode;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getPi() {
        return pi;
    }

    public void setPi(String pi) {
        this.pi = pi;
    }

    public int getCertificationFailureTime() {
        return certificationFailureTime;
    }

    public void setCertificationFailureTime(int certificationFailureTime) {
        this.certificationFailureTime = certificationFailureTime;
    }

    public String getCertificationFailureContent() {
        return certificationFailureContent;
    }

    public void setCertificationFailureContent(String certificationFailureContent) {
        this.certificationFailureContent = certificationFailureContent;
    }
}
