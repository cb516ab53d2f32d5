/*
 * Exposes per-session identifiers from other services: the environment id from EnvironmentService,
 * the device id from SmAntiFraud, and the token from the user info in AccountService. One instance
 * lives in the nested Holder, which the JVM initializes once, on first use of Holder, under
 * class-initialization locking.
 */
package app.util2;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.ishumei.smantifraud.SmAntiFraud;
import com.mt.repository.model.BaseUserInfo;
import com.velvatra.accountservice.AccountService;
import com.velvatra.environment.EnvironmentService;

public class UserSession {
    public static UserSession getInstance() {
        AppMethodBeat.i(52932);
        UserSession holder = Holder.getInstance();
        AppMethodBeat.o(52932);
        return holder;
    }

    public String getEnvId(){
        AppMethodBeat.i(52935);
        String envId = EnvironmentService.getInstance().getEnvId();
        AppMethodBeat.o(52935);
        return envId;
    }

    public String getDeviceId() {
        AppMethodBeat.i(52933);
        String deviceId = SmAntiFraud.getDeviceId();
        AppMethodBeat.o(52933);
        return deviceId;
    }

    public String getToken() {
        AppMethodBeat.i(52941);
        BaseUserInfo userInfo = AccountService.getInstance().getUserInfo(BaseUserInfo.class);
        String token;
        // An empty token is replaced by a fixed default string, so this method never returns an
        // empty token.
        if (TextUtils.isEmpty(userInfo.token)) {
            token = "YOUR_DEFAULT_TOKEN";
        } else {
            token = userInfo.token;
        }
        AppMethodBeat.o(52941);
        return token;
    }

    public boolean isUserLoggedIn() {
        AppMethodBeat.i(52937);

        BaseUserInfo userInfo = AccountService.getInstance().getUserInfo(BaseUserInfo.class);
        // Logged in means a non-empty token that differs from the default getToken substitutes;
        // the two literals must stay identical.
        boolean isLogIn = !TextUtils.isEmpty(userInfo.token) && !TextUtils.equals("YOUR_DEFAULT_TOKEN", userInfo.token);
        AppMethodBeat.o(52937);
        return isLogIn;
    }

    public static class Holder {


        public static final UserSession INSTANCE;

        static {
            AppMethodBeat.i(52931);
            INSTANCE = new UserSession();
            AppMethodBeat.o(52931);
        }

        public static UserSession getInstance() {
            return INSTANCE;
        }
    }
}
