package debugres;

/** View ids of the debug menu's screens. */
public final class ResId {
    public static final int recycler_view = R.id.recycler_view;
    public static final int btn_dev = R.id.btn_dev;
    public static final int btn_uat = R.id.btn_uat;
    public static final int btn_pro = R.id.btn_pro;
    public static final int tv_mock_url = R.id.tv_mock_url;
    public static final int tv_mock_status = R.id.tv_mock_status;
}
