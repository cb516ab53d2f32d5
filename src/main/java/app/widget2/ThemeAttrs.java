/*
 * Four int constants set once in the static block; because they are not compile-time constants,
 * callers read them at run time.
 */
package app.widget2;

/**
 * Raw resource ids.
 */
public final class ThemeAttrs {
  public static final int attr002d;
  public static final int attr002e;
  public static final int attr0070;
  public static final int attr0071;

  static {
    attr002d = 2130772013;
    attr002e = 2130772014;
    attr0070 = 2130772080;
    attr0071 = 2130772081;
  }
}
