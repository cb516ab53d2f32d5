package wallet;

import resource2.ColorResources;

/** Colours of the H5 pay channel rows: the channel name when it can be chosen, and when not. */
public final class ColorIds {
    public static final int enabledText = ColorResources.firstColorId;
    public static final int disabledText = ColorResources.secondColorId;

    private ColorIds() {
    }
}
