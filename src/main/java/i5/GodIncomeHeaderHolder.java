package i5;

/**
 * View ids of the album module's bindings, by the names the bindings use.
 */
public final class GodIncomeHeaderHolder {
    public static final int iv_potrait = R.id.iv_potrait;
    public static final int tv_bucket_name = R.id.tv_bucket_name;
    public static final int tv_bucket_count = R.id.tv_bucket_count;

    private GodIncomeHeaderHolder() {
    }
}
