package com.velvonex.base.environment;

/**
 * SDK 配置类
 */
public class SDKSwitchConfig {

    /**
     * Static final int, so its value is fixed for the whole process.
     */
    public static final int LOG_SWITCH = -1; // 日志开关

}
