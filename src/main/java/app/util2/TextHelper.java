/*
 * Small string helpers: an 11-digit phone check, a blank test that ignores whitespace, a
 * production flag that is just the negation of the test-environment flag, and substitution of the
 * session token into text.
 */
package app.util2;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.environment.EnvironmentService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {
    public TextHelper() {
    }

    public static boolean isValidPhone(String mobiles) {
        AppMethodBeat.i(52912);
        if (TextUtils.isEmpty(mobiles)) {
            AppMethodBeat.o(52912);
            return false;
        } else if (mobiles.length() != 11) {
            AppMethodBeat.o(52912);
            return false;
        } else {
            // Accepts only a 1 followed by exactly ten digits; empty input or any other length has
            // already returned false.
            Pattern regex = Pattern.compile("^1\\d{10}$");
            Matcher matcher = regex.matcher(mobiles);
            boolean result = matcher.matches();
            AppMethodBeat.o(52912);
            return result;
        }
    }

    public static boolean isNotBlank(String param) {
        AppMethodBeat.i(52914);
        boolean result = param != null && !"".equals(param.trim());
        AppMethodBeat.o(52914);
        return result;
    }

    public static boolean isProdEnvironment() {
        AppMethodBeat.i(52929);
        boolean result = !EnvironmentService.getInstance().isTestEnvironment();
        AppMethodBeat.o(52929);
        return result;
    }

    public static String replaceToken(String source) {
        AppMethodBeat.i(52918);
        if (source != null && source.length() > 0 && source.contains("#token#")) {
            UserSession session = UserSession.getInstance();
            String token = session.getToken();
            if (isNotBlank(token)) {
                // String.replace swaps every #token# occurrence; when the token is blank the text
                // comes back unchanged, placeholder included.
                source = source.replace("#token#", token);
            }
        }

        AppMethodBeat.o(52918);
        return source;
    }
}
