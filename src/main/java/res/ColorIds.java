package res;

/**
 * Colors and color attributes, by the names the code uses.
 */
public final class ColorIds {
    /** The theme's accent, for a dialog's positive button. */
    public static final int positiveButton = R.attr.colorAccent;
    /** CountDownView's ring when its layout gives no ringColor. */
    public static final int countDownRing = R.color.base_count_down_ring;
    /** RewardCountDownView's ring when its layout gives no ringColor. */
    public static final int defaultRingColor = R.color.base_reward_ring;

    /** Set only by an AppCompat theme (or a descendant): the design library's theme check reads it. */
    public static final int appCompatThemeAttr = R.attr.colorPrimary;

    private ColorIds() {
    }
}
