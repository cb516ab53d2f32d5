package app.res4;

import res.R;

/** Colours of the customer-service chat rows. */
public final class ColorRes2 {
    public static final int defaultLinkColor = R.color.ysf_link_color;

    private ColorRes2() {
    }
}
