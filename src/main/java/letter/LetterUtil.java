package letter;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Sizes of the index letters (titles and the letter bar), taken from the display they are drawn on.
 */
public final class LetterUtil {

    private static final LetterUtil INSTANCE = new LetterUtil();
    private static LetterUtil current = INSTANCE;

    /** Letter text size in pixels (14sp on the display last given). */
    public float letterSizePx = 14f;

    public static LetterUtil getInstance() {
        return INSTANCE;
    }

    /** The letters in use. */
    public static LetterUtil current() {
        return current;
    }

    public static void apply(LetterUtil util) {
        current = util;
    }

    public LetterUtil update(DisplayMetrics metrics) {
        if (metrics != null) {
            letterSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, metrics);
        }
        return this;
    }
}
