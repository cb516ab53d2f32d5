package app.meta;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

@Deprecated
public class StringUtils {
    public static String concat(String... strArr) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{strArr}, null, true, 8553, 0);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(39113);
        StringBuilder stringBuilder = new StringBuilder();
        int length = strArr.length;
        for (int i = 0; i < length; i++) {
            // A null element is appended as "null", and an empty array gives "".
            stringBuilder.append(strArr[i]);
        }
        String toString = stringBuilder.toString();
        AppMethodBeat.o(39113);
        return toString;
    }

    /** True for text that has at least one character. */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static boolean isValidText(String text) {
        AppMethodBeat.i(39114);
        // Rejects null, blank text and the literal "null" after trimming, so " null " is not
        // valid.
        boolean z = (text == null || "".equals(text.trim()) || "null".equals(text.trim())) ? false : true;
        AppMethodBeat.o(39114);
        return z;
    }

    /**
     * An http(s) address, e.g. "https://host/a.jpg"; a file path or content uri is not.
     */
    public static boolean isUrl(String text) {
        if (!isValidText(text)) {
            return false;
        }
        String lower = text.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * A path of a file that exists, e.g. a picture on the device.
     */
    public static boolean isValidPath(String path) {
        return isValidText(path) && new java.io.File(path).exists();
    }

    /** The alias the user gave someone, else their nickname. */
    public static String displayName(String alias, String nickname) {
        return isValidText(alias) ? alias : nickname;
    }
}
