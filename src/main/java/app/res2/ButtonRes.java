/*
 * Integer resource identifiers for buttons, kept as compile-time constants for code to reference.
 */
package app.res2;

public final class ButtonRes {
    public static final int buttonOk = 2131558890;
    public static final int buttonCancel = 2131559160;
    public static final int buttonRetry = 2131559161;
    public static final int buttonClose = 2131559162;
}
