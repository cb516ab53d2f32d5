package luxres;

/**
 * Layouts of the Lux base screens.
 */
public final class LayoutIds {
    /** Toolbar over a StateLayout: the root of BaseActivity and BaseFragment with a toolbar or states. */
    public static final int baseContent = R.layout.lux_base_content;
}
