/*
 * Holds the init flag and the server config for the whole process in one lazily created instance;
 * UpdateAction reads the config.
 */
package com.velvonex.core.parse.init;

import org.json.JSONObject;

/**
 * 初始化状态与服务器下发的初始化配置
 */
public class InitManager {

    private static InitManager mInstance;
    /**
     * False until setInitState is called.
     */
    private boolean mInitState;
    /**
     * Null until set; UpdateAction treats null as having no update.
     */
    private JSONObject mConfig;

    private InitManager() {
    }

    public static InitManager getInstance() {
        if (mInstance == null) {
            mInstance = new InitManager();
        }
        return mInstance;
    }

    public boolean isInitState() {
        return mInitState;
    }

    public void setInitState(boolean initState) {
        mInitState = initState;
    }

    public JSONObject getConfig() {
        return mConfig;
    }

    public void setConfig(JSONObject config) {
        mConfig = config;
    }
}
