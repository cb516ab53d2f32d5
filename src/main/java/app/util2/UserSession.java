package app.util2;

import com.velvatra.environment.EnvironmentService;

import app.user2.UserManager2;

/**
 * The signed-in session as the H5 side reads it: the access token and the device id.
 */
public final class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    private UserSession() {
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return UserManager2.getInstance().getAccessToken();
    }

    public String getDeviceId() {
        return EnvironmentService.getInstance().getDeviceId();
    }
}
