package com.dralato.release.util;

/**
 * 聚合 SDK 保存的设备标识，由宿主 SDK 赋值
 */
public class SpUtil {

    public static String merge_androidId = "";
    public static String merge_oaid = "";
}
