/*
 * Holds a single integer constant, iconRes, as a public static field.
 */
package app.im;

public final class IconResIds {
    public static final int iconRes = 2130837504;
}
