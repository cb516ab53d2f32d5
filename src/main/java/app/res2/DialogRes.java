package app.res2;

/**
 * Integer resource identifier for a dialog style, kept as a constant.
 */
public final class DialogRes {
    public static final int dialogStyle = 2132017493;
}
