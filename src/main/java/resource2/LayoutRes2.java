/*
 * Names the layouts for recharge rows, pay channel and notice rows, and the sheet dialog.
 */
package resource2;

/** Layouts of the recharge rows and sheets. */
public final class LayoutRes2 {
    public static final int itemRechargeList = R.layout.item_recharge_list;
    public static final int itemPayChannel = R.layout.item_pay_channel;
    public static final int itemPayNotice = R.layout.item_pay_notice;
    public static final int sheet_dialog = R.layout.sheet_dialog;

    private LayoutRes2() {
    }
}
