package app.meta;

/**
 * Lenient conversions of the text values that chat and login payloads carry.
 */
public final class ChatConvertUtil {

    private ChatConvertUtil() {
    }

    /**
     * The number in text (surrounding spaces ignored), 0 when text is null or not a number.
     */
    public static long parseLong(String text) {
        if (text == null) {
            return 0L;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * The whole number in text (a decimal is cut), 0 when text is null or not a number.
     */
    public static int toInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The number a count field holds (as toInt), 0 when there is none.
     */
    public static int parseNumber(String text) {
        return toInt(text);
    }

    /**
     * The whole number in text (surrounding spaces ignored), 0 when text is null or not one.
     */
    public static int parseInt(String text) {
        return parseInt(text, 0);
    }

    /**
     * The whole number in text (surrounding spaces ignored), def when text is null or not one.
     */
    public static int parseInt(String text, int def) {
        if (text == null) {
            return def;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * The whole number in text (as toInt), def when text is null or not a number.
     */
    public static int toInt(String text, int def) {
        if (text == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * The number in text (surrounding spaces ignored), 0 when text is null or not a number.
     */
    public static float toFloat(String text) {
        return (float) parseDouble(text);
    }

    /**
     * The number in text (surrounding spaces ignored), 0 when text is null or not a number.
     */
    public static double parseDouble(String text) {
        if (text == null) {
            return 0d;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /**
     * The number in text with at most two decimals and no trailing zeros ("60.0" -> "60",
     * "1.255" -> "1.26"); "0" when text is not a number.
     */
    public static String formatFloat(String text) {
        java.math.BigDecimal value = java.math.BigDecimal.valueOf(parseDouble(text))
                .setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
        return value.signum() == 0 ? "0" : value.toPlainString();
    }
}
