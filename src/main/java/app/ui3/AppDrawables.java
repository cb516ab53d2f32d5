package app.ui3;

/**
 * Drawable ids of the verification screens, by the names the code uses.
 */
public final class AppDrawables {
    public static final int backIcon = R.drawable.ic_toolbar_back;
    public static final int passedIcon = R.drawable.ic_verify_passed;
    public static final int failedIcon = R.drawable.ic_verify_failed;

    private AppDrawables() {
    }
}
