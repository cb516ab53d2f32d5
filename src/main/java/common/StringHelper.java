package common;

import android.text.TextUtils;

/**
 * Text checks of the chat rows.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** The nickname to show: the nickname, or the user's token when it has none. */
    public static String resolveNickName(String nickName, String token) {
        return TextUtils.isEmpty(nickName) ? token : nickName;
    }
}
