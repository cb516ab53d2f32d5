package app.util2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.environment.EnvironmentService;

import p0.j_2;

public class LoginChecker {
    public LoginChecker() {
    }

    /**
     * The state is resolved on every call from the EnvironmentService context; nothing is cached
     * here.
     */
    public static boolean isLoggedIn() {
        AppMethodBeat.i(52892);
        boolean result =  j_2.b(EnvironmentService.getInstance().getContext()).a();
        AppMethodBeat.o(52892);
        return result;
    }
}
