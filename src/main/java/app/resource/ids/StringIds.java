/*
 * Maps names onto string ids. With no import, R is the R class of this package, not res.R.
 */
package app.resource.ids;

/**
 * Strings of the bxui widgets and dialogs.
 */
public final class StringIds {
    /**
     * Every Java name drops the bx_ prefix of its resource name.
     */
    public static final int dialog_default_positive = R.string.bx_dialog_default_positive;
    public static final int gender_one_label = R.string.bx_gender_one_label;
    public static final int gender_other_label = R.string.bx_gender_other_label;
    /**
     * digit_0 through digit_9 map one to one onto bx_digit_0 through bx_digit_9, so the digit in
     * the Java name and the digit in the resource name match.
     */
    public static final int digit_0 = R.string.bx_digit_0;
    public static final int digit_1 = R.string.bx_digit_1;
    public static final int digit_2 = R.string.bx_digit_2;
    public static final int digit_3 = R.string.bx_digit_3;
    public static final int digit_4 = R.string.bx_digit_4;
    public static final int digit_5 = R.string.bx_digit_5;
    public static final int digit_6 = R.string.bx_digit_6;
    public static final int digit_7 = R.string.bx_digit_7;
    public static final int digit_8 = R.string.bx_digit_8;
    public static final int digit_9 = R.string.bx_digit_9;
}
