/*
 * Holds one colour resource id, set once in a static initializer.
 */
package app.res5;

public final class ColorResIds {
    public static final int colorResId;

    static {
        colorResId = 2131100394;
    }
}
