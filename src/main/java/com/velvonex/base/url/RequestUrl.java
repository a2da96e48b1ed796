/*
 * Resolved once when the class loads, so later changes to the property do not affect it.
 */
package com.velvonex.base.url;

/**
 * SDK 服务器地址。读取系统属性 velvonex.base.url，没有时用本机地址，末尾不带 "/"。
 */
public class RequestUrl {

    public static final String BASE_URL = System.getProperty("velvonex.base.url", "http://localhost:8080");

}
