/*
 * Stores user and login data as JSON strings in the SharedPreferences file named bixin_preference,
 * through a lazily created, synchronized singleton. Each setter serializes a model with JsonUtils
 * and writes it under its key. Each getter reads the string under that key with an empty-string
 * default and parses it back into the model class.
 */
package app.util2;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.repository.model.BaseUserInfo;
import com.mt.repository.model.LoginResponseModel;
import com.velvatra.environment.EnvironmentService;

import app.meta.JsonUtils;

public class UserPreferences extends PreferenceStore {
    public static UserPreferences instance;
    public static String KEY_USER_TOKEN = "user_token";
    public static String KEY_USER_INFO = "user_info";
    public static String KEY_USER_MINE_INFO = "user_mine_info";
    public static String KEY_LOGIN_RESPONSE = "login_response_model";

    public UserPreferences(Context context, String prefsName) {
        super(context, prefsName);
    }

    public synchronized static UserPreferences getInstance() {
        AppMethodBeat.i(53353);
        if (instance == null) {
            // The context comes from EnvironmentService, so the first getInstance call depends on
            // that service already having a context.
            instance = new UserPreferences(EnvironmentService.getInstance().getContext(),"bixin_preference");
        }
        AppMethodBeat.o(53353);
        return instance;
    }


    public BaseUserInfo getUserInfo() {
        AppMethodBeat.i(53356);
        BaseUserInfo result = JsonUtils.fromJson(getUserInfoJson(), BaseUserInfo.class);
        AppMethodBeat.o(53356);
        return result;
    }

    public String getUserInfoJson() {
        AppMethodBeat.i(53358);
        // The empty-string default makes PreferenceStore.get use getString, so this key must hold
        // a String.
        String result = get(UserPreferences.KEY_USER_INFO, "");
        AppMethodBeat.o(53358);
        return result;
    }

    public void setUserInfo(BaseUserInfo userInfo) {
        AppMethodBeat.i(53355);
        put(UserPreferences.KEY_USER_INFO, JsonUtils.toJson(userInfo));
        AppMethodBeat.o(53355);
    }


    public void setLoginResponse(LoginResponseModel payload) {
        AppMethodBeat.i(53360);
        put(KEY_LOGIN_RESPONSE, JsonUtils.toJson(payload));
        AppMethodBeat.o(53360);
    }

    public LoginResponseModel getLoginResponse() {
        AppMethodBeat.i(53362);
        LoginResponseModel result = JsonUtils.fromJson(get(KEY_LOGIN_RESPONSE, ""), LoginResponseModel.class);
        AppMethodBeat.o(53362);
        return result;
    }

}
