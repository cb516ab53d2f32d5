package wallet;

import resource2.LayoutRes2;

/** The row layout of the H5 pay channels (the recharge pay channel row). */
public final class LayoutIds {
    public static final int itemPayChannel = LayoutRes2.itemPayChannel;

    private LayoutIds() {
    }
}
