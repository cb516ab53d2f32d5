package app.res2;

/**
 * Integer resource identifier for a title text, kept as a constant.
 */
public final class TextRes {
    public static final int textTitle = 2131100502;
}
