/*
 * Treats null and zero-length text alike, so " " is not empty.
 */
package strings;

/**
 * Null-safe string checks.
 */
public final class StringChecks {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
