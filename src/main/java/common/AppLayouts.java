package common;

/**
 * Layouts of the verification screens (slide captcha, result), by the names the code uses.
 */
public final class AppLayouts {
    public static final int slide = R.layout.activity_slide_verify;
    public static final int result = R.layout.activity_verify_result;

    private AppLayouts() {
    }
}
