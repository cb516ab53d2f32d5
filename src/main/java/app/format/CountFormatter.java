/*
 * Turns values into display text: format caps an integer count at "99+", and getStringValue reads
 * a map entry and renders a String, Integer or Boolean value as text. Both methods first pass
 * their arguments to PatchDispatcher and return its result when it reports support; otherwise they
 * run their own body between matching AppMethodBeat calls.
 */
package app.format;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.Map;

public class CountFormatter {
    public static boolean enabled;

    public static String format(int number) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(number)}, null, true, 2772, 1);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(18599);
        String result = "";
        // Only values above 99 are capped, so 99 gives "99" and 100 gives "99+"; zero and
        // negatives pass through unchanged, e.g. -3 gives "-3".
        if (number > 99) {
            result = "99+";
        } else {
            result = String.valueOf(number);
        }
        AppMethodBeat.o(18599);
        return result;
    }

    public static String getStringValue(@NonNull Map<String, Object> map, @NonNull String key) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{map, key}, null, true, 2772, 2);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(18602);
        String result = "";
        // A missing key returns "" before any lookup.
        if (!map.containsKey(key)) {
            AppMethodBeat.o(18602);
            return result;
        }

        Object object = map.get(key);
        // A null value or any other type, such as Long, leaves result as "".
        if (object instanceof String) {
            result = (String) object;
        } else if (object instanceof Integer) {
            result = String.valueOf(object);
        } else if (object instanceof Boolean) {
            Boolean bool = (Boolean) object;
            // Booleans become digits: true gives "1", false gives "0".
            result = bool ? "1" : "0";
        }
        AppMethodBeat.o(18602);
        return result;
    }
}
