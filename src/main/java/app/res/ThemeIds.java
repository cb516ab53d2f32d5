/*
 * Holds integer ids for three themes as compile-time constants.
 */
package app.res;

public final class ThemeIds {
    public static final int themeDefault = 2132017631;
    public static final int themeDialog = 2132017633;
    public static final int themeTransparent = 2132017634;
}
