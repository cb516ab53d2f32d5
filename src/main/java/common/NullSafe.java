package common;

/**
 * Text that may be null, shown as empty.
 */
public final class NullSafe {

    private NullSafe() {
    }

    public static String text(String text) {
        return text == null ? "" : text;
    }
}
