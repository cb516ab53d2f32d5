package res;

/**
 * Animations, by the names the code uses.
 */
public final class AnimIds {
    public static final int defaultEnter = R.anim.default_enter;

    private AnimIds() {
    }
}
