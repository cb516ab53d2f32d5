package utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.velvatra.lux.utils.LuxResourcesKt;

/**
 * A name-length input filter (a character outside ASCII counts 2, any other 1) and the string
 * look-ups that go with it.
 */
public class ResourceIds implements InputFilter {

    private final int maxLength;

    public ResourceIds(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Keeps as much of the new text as fits in maxLength counted units; the text already in the
     * field stays as it is.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
        int room = maxLength - countLength(kept);
        int used = 0;
        int i = start;
        for (; i < end; i++) {
            int w = weight(source.charAt(i));
            if (used + w > room) {
                break;
            }
            used += w;
        }
        if (i == end) {
            return null;
        }
        return source.subSequence(start, i);
    }

    public static int countLength(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            count += weight(text.charAt(i));
        }
        return count;
    }

    private static int weight(char c) {
        return c < 128 ? 1 : 2;
    }

    public static String getString(int resId) {
        return LuxResourcesKt.getString(resId);
    }

    public static String getFormattedString(int resId, Object... args) {
        return LuxResourcesKt.getFormattedString(resId, args);
    }
}
