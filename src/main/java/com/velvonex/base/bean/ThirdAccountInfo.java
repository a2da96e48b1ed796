/*
 * Matches one row of the third_account table. AccountDao fills it from columns uid, account_type
 * and open_id, and deviceActive sends a list of them as JSON.
 */
package com.velvonex.base.bean;

/**
 * 本地保存的第三方账号
 */
public class ThirdAccountInfo {

    private String uid;
    /**
     * Gson writes this field as accountType, not as the column name account_type.
     */
    private int accountType;
    private String openId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
