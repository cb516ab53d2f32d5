package res;

/**
 * Raw animations of the shared widgets, by the names the code uses.
 */
public final class ResRaws {
    public static final int nono_loading = R.raw.nono_loading;

    private ResRaws() {
    }
}
