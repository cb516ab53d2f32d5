package common;

/**
 * View ids of the verification screens (slide captcha, result), by the names the code uses.
 */
public final class AppIds {
    public static final int desc = R.id.desc;
    public static final int slideView = R.id.slideView;
    public static final int resultContainer = R.id.resultContainer;
    public static final int resultIcon = R.id.resultIcon;
    public static final int resultText = R.id.resultText;
    public static final int resultBtn = R.id.resultBtn;

    private AppIds() {
    }
}
