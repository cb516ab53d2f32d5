/*
 * Holds the signed-in user in memory in two forms, a BaseUserInfo and its JSONObject, and keeps
 * them changing together. init reads the stored JSON string from UserPreferences and hands it to
 * initUserInfo. login and updateUserInfo(Object) go through updateUserInfo(BaseUserInfo) and then
 * write the user back to UserPreferences. logout resets memory to an empty user and clears one
 * CacheManager entry. isLogin does not read these fields directly: it combines the UserManager
 * access token, the token on the user that AccountService.getInstance() returns, the UserManager
 * uid and the UserManager login flag.
 */
package com.daltedex.andoridclient;

import app.meta.JsonUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.user2.UserManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.repository.model.BaseUserInfo;
import com.velvatra.accountservice.AccountService;
import com.velvatra.accountservice.IAccountService;
import com.velvatra.accountservice.LoginType;

import report.ExceptionReporter;

import app.util2.UserPreferences;

import org.json.JSONObject;

import cache.CacheManager;

/**
 * Route-registered account service. It keeps the current user both as a BaseUserInfo and as its
 * JSONObject form, and callers read either one through getUserInfo.
 */
@Route(path = "/account/service")
public class STAccountService implements IAccountService {

    /**
     * Null from construction until init or an updateUserInfo call runs; after either, every path
     * leaves a non-null object here.
     */
    public BaseUserInfo userInfo;
    /**
     * If the toJson step in updateUserInfo throws, this keeps its previous object while userInfo
     * already holds the new user, so the two forms can differ.
     */
    public JSONObject userJson;

    public STAccountService() {
        AppMethodBeat.i(74);
        // userJson starts as an empty object, so getUserInfo(JSONObject.class) gives a non-null value even
        // before init.
        userJson = new JSONObject();
        AppMethodBeat.o(74);
    }

    @Override
    public void init(Context context) {
        AppMethodBeat.i(76);
        // 初始化加载用户信息
        String userInfoStr = UserPreferences.getInstance().getUserInfoJson();

        initUserInfo(userInfoStr);
        AppMethodBeat.o(76);
    }

    public final void initUserInfo(String userInfoJsonStr) {
        AppMethodBeat.i(77);
        if (TextUtils.isEmpty(userInfoJsonStr)) {
            userInfo = new BaseUserInfo();
            userJson = new JSONObject();
            AppMethodBeat.o(77);
            return;
        }
        // The org.json parse runs first; if it throws, JsonUtils is skipped and userInfo keeps its
        // earlier value, which is null on a first call and is then reset below.
        try {
            userJson = new JSONObject(userInfoJsonStr);
            userInfo = JsonUtils.fromJson(userInfoJsonStr, BaseUserInfo.class);
        } catch (Exception e) {
            ExceptionReporter.instance.report("AccountService", "initUserInfoString", e.getMessage());
        }
        // A stored string that does not parse (JsonUtils gives null for it) leaves no user, as an
        // empty one does.
        if (userInfo == null) {
            userInfo = new BaseUserInfo();
            userJson = new JSONObject();
        }
        AppMethodBeat.o(77);
    }

    public final void updateUserInfo(BaseUserInfo baseUserInfo) {
        AppMethodBeat.i(79);
        if (baseUserInfo == null) {
            this.userInfo = new BaseUserInfo();
            userJson = new JSONObject();
            AppMethodBeat.o(79);
            return;
        }
        try {
            this.userInfo = baseUserInfo;
            userJson = new JSONObject(JsonUtils.toJson(userInfo));
        } catch (Exception e) {
            ExceptionReporter.instance.report("AccountService", "updateUserInfoData", e.getMessage());
        }
        AppMethodBeat.o(79);
    }

    // 是否登录
    @Override
    public boolean isLogin() {
        // 是否有 accessToken、token、uid 等信息
        AppMethodBeat.i(82);
        // All four checks must pass, tested in this order with short-circuiting, so getToken is
        // reached only when the access token is non-empty.
        boolean islogin = (!TextUtils.isEmpty(d()))
                && (!TextUtils.isEmpty(getToken()))
                && !TextUtils.isEmpty(UserManager.getInstance().getUid())
                && UserManager.getInstance().isLogin();
        AppMethodBeat.o(82);
        return islogin;
    }

    // 跳转到登录页面
    @Override
    public void login() {
        AppMethodBeat.i(85);
        // greenChannel skips ARouter interceptors, zero transitions plus
        // FLAG_ACTIVITY_NO_ANIMATION drop the animation, and FLAG_ACTIVITY_NEW_TASK lets the
        // navigation start without an Activity context.
        ARouter.getInstance()
                .build("/login/home")
                .greenChannel()
                .withTransition(0, 0)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
        AppMethodBeat.o(85);
    }

    // 获取token
    public String d() {
        AppMethodBeat.i(91);
        String accessToken = UserManager.getInstance().getAccessToken();
        AppMethodBeat.o(91);
        return accessToken;
    }

    // 获取用户id
    @Override
    public String getUserId() {
        // Needs init or an update first, because the constructor leaves userInfo null.
        return userInfo.userId;
    }

    @Override
    @Nullable
    public <T> T getUserInfo(Class<? extends T> cls) {
        // Matches by exact class identity, so a subclass of BaseUserInfo or any other class gives
        // null; the stored objects themselves are returned, not copies.
        if (cls == BaseUserInfo.class) {
            return (T) this.userInfo;
        } else if (cls == JSONObject.class) {
            return (T) this.userJson;
        }
        return null;
    }

    // 跟新用户信息。
    @Override
    public void updateUserInfo(Object data) {
        AppMethodBeat.i(90);
        // Any other type, including null, is ignored and nothing is persisted.
        if (data instanceof BaseUserInfo) {
            updateUserInfo((BaseUserInfo) data);
            UserPreferences.getInstance().setUserInfo((BaseUserInfo) data);
        }
        AppMethodBeat.o(90);
    }

    // 退出登录完成后清理的一些东西
    @Override
    public void logout() {
        AppMethodBeat.i(88);
        // A null literal picks the BaseUserInfo overload, the more specific one, so this resets
        // memory to an empty user without writing to UserPreferences.
        updateUserInfo(null);
        CacheManager.getInstance().clear("18566cda79f670c2098360799275aa31");
        AppMethodBeat.o(88);
    }

    @Override
    public void login(Object data, LoginType loginType) {
        AppMethodBeat.i(87);
        // Unlike updateUserInfo(Object), this also sets the login flag that isLogin checks.
        if (data instanceof BaseUserInfo) {
            updateUserInfo((BaseUserInfo) data);
            UserPreferences.getInstance().setUserInfo((BaseUserInfo) data);
            UserManager.getInstance().setLogin(Boolean.TRUE);
        }
        AppMethodBeat.o(87);
    }

    public String getToken() {
        AppMethodBeat.i(84);
        // Reads the token through AccountService.getInstance() rather than from this object's
        // userInfo field.
        String token = AccountService.getInstance().getUserInfo(BaseUserInfo.class).token;
        AppMethodBeat.o(84);
        return token;
    }
}
