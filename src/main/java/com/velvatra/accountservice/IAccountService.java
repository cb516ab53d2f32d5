package com.velvatra.accountservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The account provider, registered with ARouter at "/account/service" (STAccountService).
 */
public interface IAccountService extends IProvider {

    boolean isLogin();

    /** Opens the login page. */
    void login();

    /** Records a login with this user. */
    void login(Object data, LoginType loginType);

    void logout();

    String getUserId();

    /** The current user in the given form (BaseUserInfo or JSONObject). */
    <T> T getUserInfo(Class<? extends T> cls);

    void updateUserInfo(Object data);
}
