/*
 * Gathers the styleable arrays of five custom widgets, each followed by its attribute indexes.
 * Each int[] is what a widget passes to obtainStyledAttributes, and each int beside it is a
 * position in the returned TypedArray for one attribute of that same array. An index only has
 * meaning against its own array, so indexes from one group must not be read from another group's
 * TypedArray. The private constructor leaves the class as a holder of constants.
 */
package res;

/**
 * Styleable attributes of the count-down, rounded-frame and drawable-centred text widgets, by the
 * names the code uses.
 */
public final class BaseAudioComponent {
    /**
     * The LikeView attributes are image size, icon size and drawable, text margin, size and color,
     * plus fixed width and height; DimenIds holds fallback sizes for four of them.
     */
    public static final int[] LikeView = R.styleable.LikeView;
    public static final int LikeView_imageSize = R.styleable.LikeView_imageSize;
    public static final int LikeView_iconSize = R.styleable.LikeView_iconSize;
    public static final int LikeView_iconDrawable = R.styleable.LikeView_iconDrawable;
    public static final int LikeView_textMarginLeft = R.styleable.LikeView_textMarginLeft;
    public static final int LikeView_textSize = R.styleable.LikeView_textSize;
    public static final int LikeView_fixedWidth = R.styleable.LikeView_fixedWidth;
    public static final int LikeView_fixedHeight = R.styleable.LikeView_fixedHeight;
    public static final int LikeView_textColor = R.styleable.LikeView_textColor;

    /**
     * RoundAngleFrameLayout has one shared radius attribute and one attribute for each of the four
     * corners.
     */
    public static final int[] RoundAngleFrameLayout = R.styleable.RoundAngleFrameLayout;
    public static final int RoundAngleFrameLayout_radius = R.styleable.RoundAngleFrameLayout_radius;
    public static final int RoundAngleFrameLayout_topLeftRadius = R.styleable.RoundAngleFrameLayout_topLeftRadius;
    public static final int RoundAngleFrameLayout_topRightRadius = R.styleable.RoundAngleFrameLayout_topRightRadius;
    public static final int RoundAngleFrameLayout_bottomLeftRadius = R.styleable.RoundAngleFrameLayout_bottomLeftRadius;
    public static final int RoundAngleFrameLayout_bottomRightRadius = R.styleable.RoundAngleFrameLayout_bottomRightRadius;

    /**
     * DrawableCenterTextView has a width and a height for each of the four compound drawable
     * positions.
     */
    public static final int[] DrawableCenterTextView = R.styleable.DrawableCenterTextView;
    public static final int DrawableCenterTextView_leftDrawableWidth = R.styleable.DrawableCenterTextView_leftDrawableWidth;
    public static final int DrawableCenterTextView_leftDrawableHeight = R.styleable.DrawableCenterTextView_leftDrawableHeight;
    public static final int DrawableCenterTextView_topDrawableWidth = R.styleable.DrawableCenterTextView_topDrawableWidth;
    public static final int DrawableCenterTextView_topDrawableHeight = R.styleable.DrawableCenterTextView_topDrawableHeight;
    public static final int DrawableCenterTextView_rightDrawableWidth = R.styleable.DrawableCenterTextView_rightDrawableWidth;
    public static final int DrawableCenterTextView_rightDrawableHeight = R.styleable.DrawableCenterTextView_rightDrawableHeight;
    public static final int DrawableCenterTextView_bottomDrawableWidth = R.styleable.DrawableCenterTextView_bottomDrawableWidth;
    public static final int DrawableCenterTextView_bottomDrawableHeight = R.styleable.DrawableCenterTextView_bottomDrawableHeight;

    /**
     * CountDownView has ring color, ring width and countdown time.
     */
    public static final int[] CountDownView = R.styleable.CountDownView;
    public static final int CountDownView_ringColor = R.styleable.CountDownView_ringColor;
    public static final int CountDownView_ringWidth = R.styleable.CountDownView_ringWidth;
    public static final int CountDownView_countdownTime = R.styleable.CountDownView_countdownTime;

    /**
     * This group drops the styleable prefix and uses lower camel names. Its ringColor, ringWidth
     * and countdownTime indexes belong to RewardCountDownView's array and must be read against it,
     * not against CountDownView's, even though the attribute names match.
     */
    public static final int[] rewardCountDownView = R.styleable.RewardCountDownView;
    /**
     * The background and progress attributes appear only in this group.
     */
    public static final int rewardCountDownViewBackground = R.styleable.RewardCountDownView_countDownBackground;
    public static final int rewardCountDownViewRingColor = R.styleable.RewardCountDownView_ringColor;
    public static final int rewardCountDownViewRingWidth = R.styleable.RewardCountDownView_ringWidth;
    public static final int rewardCountDownViewCountdownTime = R.styleable.RewardCountDownView_countdownTime;
    public static final int rewardCountDownViewProgress = R.styleable.RewardCountDownView_progress;

    private BaseAudioComponent() {
    }
}
