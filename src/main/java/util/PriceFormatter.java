package util;

import app.util.ResourceUtils;

/** A price put into its display text (a string resource with one placeholder). */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String format(int formatRes, String price) {
        return ResourceUtils.getString2(formatRes, price);
    }
}
