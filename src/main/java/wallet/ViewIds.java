package wallet;

import resource2.IdRes2;

/** Views of the pay channel row, by the names the H5 pay channel adapter uses. */
public final class ViewIds {
    public static final int layoutRoot = IdRes2.lLPayChannelRoot;
    public static final int imageIcon = IdRes2.iVPayIcon;
    public static final int textChannelName = IdRes2.tVPayName;
    public static final int textDescribe = IdRes2.tVPayDesc;
    public static final int imageCheck = IdRes2.iVSelectState;

    private ViewIds() {
    }
}
