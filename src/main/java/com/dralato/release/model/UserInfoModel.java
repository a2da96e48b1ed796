package com.dralato.release.model;

/**
 * 调用方已登录的用户，拦截检查通过后原样交回
 */
public class UserInfoModel {
}
