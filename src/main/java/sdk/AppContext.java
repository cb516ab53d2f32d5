package sdk;

import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** The customer-service SDK's login: the account its IM core is logged in with, or null. */
public final class AppContext {
    private AppContext() {
    }

    public static LoginInfo getLoginInfo() {
        String account = NimCore.account();
        return account == null ? null : new LoginInfo(account, null);
    }
}
