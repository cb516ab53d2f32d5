package app.res;

/** Drawable ids the app's dialogs name (BottomMenuDialog's window background). */
public final class ResDrawable {
    public static final int window_background = R.drawable.window_background;
}
