/*
 * Holds view ids of the recharge item rows, pay channel rows and sheet under the resource names
 * themselves.
 */
package resource2;

/** View ids of the recharge rows and sheets. */
public final class IdRes2 {
    public static final int lLRechargeItemRoot = R.id.lLRechargeItemRoot;
    public static final int iVRechargeType = R.id.iVRechargeType;
    public static final int tVAmount = R.id.tVAmount;
    public static final int tVPrice = R.id.tVPrice;
    public static final int ivTag = R.id.ivTag;
    public static final int lLPayChannelRoot = R.id.lLPayChannelRoot;
    public static final int iVPayIcon = R.id.iVPayIcon;
    public static final int tVPayName = R.id.tVPayName;
    public static final int tVPayDesc = R.id.tVPayDesc;
    public static final int iVSelectState = R.id.iVSelectState;
    public static final int jRTVPayNotice = R.id.jRTVPayNotice;
    /**
     * The package resourceid has its own IdRes2; the import decides which one a caller gets.
     */
    public static final int close = R.id.close;

    private IdRes2() {
    }
}
