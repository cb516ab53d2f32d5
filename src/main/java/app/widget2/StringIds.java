package app.widget2;

/**
 * Raw resource ids.
 */
public final class StringIds {
  /**
   * Each id is assigned once in the static block and must match the app's resource ids.
   */
  public static final int string0108;
  public static final int string011c;
  /** The slide verification dialog's window animation (a style). */
  public static final int dialogAnimation = R.style.SlideVerificationDialogAnimation;

  static {
    string0108 = 2132017416;
    string011c = 2132017436;
  }
}
