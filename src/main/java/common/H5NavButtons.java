package common;

/**
 * The named buttons of the H5 navigation bar and the text each shows.
 */
public final class H5NavButtons {

    public static final String BACK = "back";
    public static final String CLOSE = "close";
    public static final String SHARE = "share";
    public static final String MORE = "more";
    /**
     * Shown on the right when the page asks for a right button without a name or an icon.
     */
    public static final String DEFAULT_BUTTON = MORE;

    public static String leftIconType = BACK;
    public static String leftIcon2Type = CLOSE;

    private H5NavButtons() {
    }

    /**
     * The string resource a button type shows, or null for a type the bar does not know.
     */
    public static Integer getIconTextRes(String type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case BACK:
                return R.string.h5_nav_back;
            case CLOSE:
                return R.string.h5_nav_close;
            case SHARE:
                return R.string.h5_nav_share;
            case MORE:
                return R.string.h5_nav_more;
            default:
                return null;
        }
    }
}
