package res;

/**
 * View ids, by the names the code uses (values from the packaged resources).
 */
public final class ResId {
    public static final int toolbar = R.id.toolbar;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int refreshLayout = R.id.refreshLayout;

    private ResId() {
    }
}
