package res;

/**
 * Drawables of the count-down widgets, by the names the code uses.
 */
public final class SessionEventManager {
    /** The picture inside CountDownView's ring. */
    public static final int countDownImage = R.drawable.base_count_down_image;
    /** RewardCountDownView's background when its layout gives none. */
    public static final int defaultBackground = R.drawable.base_reward_count_down_bg;

    private SessionEventManager() {
    }
}
