/*
 * Four fixed int constants; A to C are consecutive (2132018228 to 2132018230) but themeStyleD
 * skips to 2132018233.
 */
package app.res4;

public final class ThemeIds {
  public static final int themeStyleA = 2132018228;

  public static final int themeStyleB = 2132018229;

  public static final int themeStyleC = 2132018230;

  public static final int themeStyleD = 2132018233;
}
