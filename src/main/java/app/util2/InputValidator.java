/*
 * isSafeText returns false when the input contains a backslash, a straight double quote, or a
 * curly opening or closing double quote, and true otherwise.
 */
package app.util2;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {

    public InputValidator() {
    }

    public static boolean isSafeText(String input) {
        AppMethodBeat.i(53406);
        Pattern p = Pattern.compile("(\\\\)|(\")|”|“");
        Matcher m = p.matcher(input);
        boolean ok = m.find();
        AppMethodBeat.o(53406);
        return !ok;
    }

    static {
        AppMethodBeat.i(53414);
        Pattern.compile("[0-9A-Fa-f]{4}");
        Pattern.compile("[A-Za-z]{4}");
        AppMethodBeat.o(53414);
    }
}
