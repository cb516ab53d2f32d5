package debugres;

/** Layouts of the debug menu's screens. */
public final class LayoutRes {
    public static final int activity_debug_menu = R.layout.activity_debug_menu;
    public static final int activity_switch_api_env = R.layout.activity_switch_api_env;
    public static final int activity_mock = R.layout.activity_mock;
}
