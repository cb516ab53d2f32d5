/*
 * Singleton holding the signed-in user's session. It keeps an access token in memory that is
 * backed by UserPreferences, a LoginResponseModel, and account info. Most profile getters read the
 * BaseUserInfo held by AccountService. saveLoginResponse persists a new login and copies its
 * fields into that info. A logout listener registered in the constructor wipes the stored session
 * data. A login flag is kept separately in CacheManager.
 */
package app.user2;

import app.meta.JsonUtils;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.loginmanager.AssociateInfoModel;
import com.mt.repository.model.BaseUserInfo;
import com.mt.repository.model.LoginResponseModel;
import com.mt.repository.model.UserAccountInfo;
import com.velvatra.accountservice.AccountService;
import com.velvatra.accountservice.IAccountService;
import com.velvatra.accountservice.LoginType;

import account3.AccountStateListener;

import app.util2.UserPreferences;

import logging.Logger2;

import cache.CacheManager;

/**
 * 用户信息
 */
public class UserManager {

    /**
     * Volatile, so a token written by initAccessToken or saveAccessToken is seen by getAccessToken
     * readers without locking; an empty value means not loaded yet or logged out.
     */
    public volatile String accessToken;

    /**
     * Guard for initAccessToken's double-checked load. It is set only after the load finishes and
     * is never reset, so clearLoginData's empty token is not reloaded from storage later.
     */
    public volatile boolean initialized;

    /**
     * Methods here never leave this null once the constructor finishes: getLoginResponse falls
     * back to an empty model, clearLoginData replaces it with one, and saveLoginResponse ignores
     * null. isCurrentUser and updatePasswordAbsence rely on that.
     */
    public LoginResponseModel loginResponse;

    /**
     * Starts as an empty model; in this code only updateBalance changes it.
     */
    public UserAccountInfo accountInfo;

    public static class InstanceHolder {
        public static final UserManager INSTANCE;

        static {
            AppMethodBeat.i(52664);
            INSTANCE = new UserManager();
            AppMethodBeat.o(52664);
        }

        public static UserManager getInstance() {
            return INSTANCE;
        }
    }

    public static UserManager getInstance() {
        AppMethodBeat.i(52679);
        UserManager instance = InstanceHolder.getInstance();
        AppMethodBeat.o(52679);
        return instance;
    }

    private UserManager() {
        AppMethodBeat.i(52675);
        initialized = false;
        AccountService.getInstance().addAccountListener(new AccountStateListener() {
            @Override
            public void onLogin(IAccountService service, LoginType type) {

            }

            @Override
            public void onUpdated(IAccountService service) {

            }

            @Override
            public void onLogout(IAccountService service) {
                AppMethodBeat.i(52661);
                clearLoginData();
                AppMethodBeat.o(52661);
            }
        });
        // Loads the stored login response up front, so getUid works right after startup.
        loginResponse = getLoginResponse();
        accountInfo = new UserAccountInfo();
        AppMethodBeat.o(52675);
    }

    /**
     * 获取用户id
     *
     * @return String
     */
    public String getUid() {
        AppMethodBeat.i(52710);
        // Defaults to "", not null, when there is no response or its uid is empty.
        String userId = "";
        if (loginResponse != null) {
            if (!TextUtils.isEmpty(loginResponse.uid)) {
                userId = loginResponse.uid;
            }
        }
        AppMethodBeat.o(52710);
        return userId;
    }

    public void setLogin(Boolean isLogin) {
        AppMethodBeat.i(52678);
        // The flag lives in CacheManager, not in the login response, so clearLoginData leaves it
        // unchanged.
        CacheManager.getInstance().put("is_login", isLogin);
        AppMethodBeat.o(52678);
    }

    public Boolean isLogin() {
        AppMethodBeat.i(52676);
        // Reads FALSE when the flag was never set.
        Boolean login = CacheManager.getInstance().get("is_login", Boolean.FALSE);
        AppMethodBeat.o(52676);
        return login;
    }

    /**
     * 获取用户userId
     *
     * @return String
     */
    public String getUserId() {
        AppMethodBeat.i(52683);
        // Read from AccountService on each call, so it reflects the latest syncUserInfo copy or
        // any other update made there.
        String userId = AccountService.getInstance().getUserInfo(BaseUserInfo.class).userId;
        AppMethodBeat.o(52683);
        return userId;
    }

    /**
     * 获取用户accId
     *
     * @return String
     */
    public String getAccId() {
        AppMethodBeat.i(52681);
        String accId = AccountService.getInstance().getUserInfo(BaseUserInfo.class).accId;
        AppMethodBeat.o(52681);
        return accId;
    }

    public boolean isSameAccId(String inputAccId) {
        AppMethodBeat.i(52684);
        // TextUtils.equals treats two nulls as equal, so a null input matches a null stored accId.
        boolean same = TextUtils.equals(inputAccId, AccountService.getInstance().getUserInfo(BaseUserInfo.class).accId);
        AppMethodBeat.o(52684);
        return same;
    }

    /**
     * 是否是当前登录用户自己的id
     *
     * @param userId String
     * @return boolean
     */
    public boolean isCurrentUser(String userId) {
        AppMethodBeat.i(52685);
        // Compares against the login response uid, which is "" after clearLoginData.
        boolean current = TextUtils.equals(userId, loginResponse.uid);
        AppMethodBeat.o(52685);
        return current;
    }

    public String getNickname() {
        AppMethodBeat.i(52686);
        String nickname = AccountService.getInstance().getUserInfo(BaseUserInfo.class).nickname;
        AppMethodBeat.o(52686);
        return nickname;
    }

    public String getAvatar() {
        AppMethodBeat.i(52687);
        String avatar = AccountService.getInstance().getUserInfo(BaseUserInfo.class).avatar;
        AppMethodBeat.o(52687);
        return avatar;
    }

    public String getGender() {
        AppMethodBeat.i(52688);
        String gender = AccountService.getInstance().getUserInfo(BaseUserInfo.class).gender;
        AppMethodBeat.o(52688);
        return gender;
    }

    /**
     * The diamond VIP level of the signed-in user's stored info, "" when it has none.
     */
    public String getDiamondVipLevel() {
        // Asks AccountService for the info as a JSONObject; optString gives "" when the key is
        // absent.
        org.json.JSONObject info = AccountService.getInstance().getUserInfo(org.json.JSONObject.class);
        return info == null ? "" : info.optString("diamondVipLevel");
    }

    public String getYppNo() {
        AppMethodBeat.i(52698);
        String yppNo = AccountService.getInstance().getUserInfo(BaseUserInfo.class).yppNo;
        AppMethodBeat.o(52698);
        return yppNo;
    }

    public String getMobileHide() {
        AppMethodBeat.i(52699);
        String mobileHide = AccountService.getInstance().getUserInfo(BaseUserInfo.class).mobileHide;
        AppMethodBeat.o(52699);
        return mobileHide;
    }

    /**
     * access token
     *
     * @return String
     */
    public String getAccessToken() {
        AppMethodBeat.i(52696);
        // An empty token triggers a load attempt, but after the first load initAccessToken does
        // nothing more, so the result can stay "".
        if (TextUtils.isEmpty(accessToken)) {
            initAccessToken();
        }
        String token = accessToken;
        AppMethodBeat.o(52696);
        return token;
    }

    /**
     * Double-checked locking: the outer check skips the lock once loaded, and the inner check
     * stops two threads that both passed the outer check from loading twice. Stored preferences
     * win. If they are empty, the AccountService token is copied in and also persisted.
     */
    public final void initAccessToken() {
        AppMethodBeat.i(52694);
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    accessToken = UserPreferences.getInstance().get("user_access_token", "");
                    Logger2.info("UserManager", "initAccessToken: "
                            + (TextUtils.isEmpty(accessToken) ? "empty" : "present"));
                    if (TextUtils.isEmpty(accessToken)) {
                        BaseUserInfo userInfo = AccountService.getInstance().getUserInfo(BaseUserInfo.class);
                        // Example: stored token "" and user info token "abc" makes accessToken
                        // "abc" and writes "abc" to preferences; if both are empty, the token
                        // stays "".
                        if (!TextUtils.isEmpty(userInfo.accessToken)) {
                            this.saveAccessToken(userInfo.accessToken);
                        }
                    }
                    initialized = true;
                }
            }
        }
        AppMethodBeat.o(52694);
    }

    public void saveAccessToken(String token) {
        AppMethodBeat.i(52697);
        // Memory is updated before storage, so readers on this instance see the new token at once.
        // The log records only whether the token is present, never its value.
        accessToken = token;
        UserPreferences.getInstance().put("user_access_token", token);
        Logger2.info("UserManager", "saveAccessToken: "
                + (TextUtils.isEmpty(token) ? "empty" : "present"));
        AppMethodBeat.o(52697);
    }

    public LoginResponseModel getLoginResponse() {
        AppMethodBeat.i(52704);
        // Filled lazily from preferences, falling back to an empty model so callers never get
        // null.
        if (loginResponse == null) {
            loginResponse = UserPreferences.getInstance().getLoginResponse();
            if (loginResponse == null) {
                loginResponse = new LoginResponseModel();
            }
        }
        LoginResponseModel response = loginResponse;
        AppMethodBeat.o(52704);
        return response;
    }

    public void saveLoginResponse(LoginResponseModel response) {
        AppMethodBeat.i(52706);
        // A null response is ignored, which keeps the existing login. Otherwise memory, storage
        // and AccountService's user info are updated in that order.
        if (response != null) {
            loginResponse = response;
            UserPreferences.getInstance().setLoginResponse(response);
            syncUserInfo(response);
        }
        AppMethodBeat.o(52706);
    }

    public void updatePasswordAbsence(boolean haveNotPassword) {
        AppMethodBeat.i(52708);
        // Edits the current model in place, then re-saves the whole model so storage matches
        // memory.
        loginResponse.passwordAbsence = haveNotPassword;
        UserPreferences.getInstance().setLoginResponse(loginResponse);
        AppMethodBeat.o(52708);
    }


    /**
     * Copies fifteen login fields into the AccountService user info, mapping showNo to yppNo. It
     * does not touch this class's accessToken field.
     */
    public final void syncUserInfo(LoginResponseModel response) {
        AppMethodBeat.i(52713);
        BaseUserInfo userInfo = AccountService.getInstance().getUserInfo(BaseUserInfo.class);
        userInfo.avatar = response.avatar;
        userInfo.avatarFrame = response.avatarFrame;
        userInfo.nickname = response.nickname;
        userInfo.gender = response.gender;
        userInfo.uid = response.uid;
        userInfo.userId = response.userId;
        userInfo.accId = response.accId;
        userInfo.yppNo = response.showNo;
        userInfo.token = response.token;
        userInfo.accessToken = response.accessToken;
        userInfo.mobile = response.mobile;
        userInfo.mobileEnc = response.mobileEnc;
        userInfo.mobileHide = response.mobileHide;
        userInfo.mobileSign = response.mobileSign;
        userInfo.nationCode = response.nationCode;
        AppMethodBeat.o(52713);
    }

    /**
     * 清除所有当前用户相关的偏好设置
     */
    public void clearLoginData() {
        AppMethodBeat.i(52702);
        //退出当前登陆账号时，清除“我的”个人信息
        UserPreferences.getInstance().remove(getUid() + UserPreferences.KEY_USER_MINE_INFO);
        UserPreferences.getInstance().remove(UserPreferences.KEY_USER_INFO);
        // Clears both the in-memory and stored token; initialized stays true.
        this.saveAccessToken("");
        UserPreferences.getInstance().remove(UserPreferences.KEY_USER_TOKEN);
        UserPreferences.getInstance().remove(UserPreferences.KEY_LOGIN_RESPONSE);
        // Replaced rather than nulled, so getUid then returns "" and isCurrentUser can still read
        // uid.
        loginResponse = new LoginResponseModel();
        AppMethodBeat.o(52702);
    }

    public void updateBalance(String amount) {
        AppMethodBeat.i(52726);
        accountInfo.setBalanceAmount(amount);
        AppMethodBeat.o(52726);
    }

    public static AssociateInfoModel getWechatAssociateInfo() {
        AppMethodBeat.i(52719);
        // Parses the stored JSON, defaulting to "" when the key is absent; what an empty string
        // yields is up to JsonUtils.
        AssociateInfoModel info = JsonUtils.fromJson(UserPreferences.getInstance()
                .get("login_wechat_info", ""), AssociateInfoModel.class);
        AppMethodBeat.o(52719);
        return info;
    }

    public static AssociateInfoModel getQqAssociateInfo() {
        AppMethodBeat.i(52721);
        AssociateInfoModel info = JsonUtils.fromJson(UserPreferences.getInstance()
                .get("login_qq_info", ""), AssociateInfoModel.class);
        AppMethodBeat.o(52721);
        return info;
    }

    public static void saveWechatAssociateInfo(AssociateInfoModel info) {
        AppMethodBeat.i(52717);
        // A null argument removes the stored entry, clearing the association.
        if (info != null) {
            UserPreferences.getInstance().put("login_wechat_info",
                    JsonUtils.toJson(info));
        } else {
            UserPreferences.getInstance().remove("login_wechat_info");
        }
        AppMethodBeat.o(52717);
    }

    public static void saveQqAssociateInfo(AssociateInfoModel info) {
        AppMethodBeat.i(52715);
        // Same rule as the WeChat variant: a null argument removes the QQ entry.
        if (info != null) {
            UserPreferences.getInstance().put("login_qq_info",
                    JsonUtils.toJson(info));
        } else {
            UserPreferences.getInstance().remove("login_qq_info");
        }
        AppMethodBeat.o(52715);
    }
}
