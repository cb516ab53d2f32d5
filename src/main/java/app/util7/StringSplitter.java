package app.util7;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a string into pieces of at most the given length, in order.
 */
public final class StringSplitter {

    private StringSplitter() {
    }

    public static List<String> split(String text, int length) {
        List<String> parts = new ArrayList<>();
        if (text == null || length <= 0) {
            return parts;
        }
        for (int start = 0; start < text.length(); start += length) {
            parts.add(text.substring(start, Math.min(text.length(), start + length)));
        }
        return parts;
    }
}
