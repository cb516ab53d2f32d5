package res;

/**
 * The loading dialog's animation (an APNG in raw).
 */
public final class SessionIdListener {
    public static final int loadingAnimation = R.raw.nono_loading;

    private SessionIdListener() {
    }
}
