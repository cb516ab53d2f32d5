package wallet;

import resource2.DrawableResources;

/** The check marks of the H5 pay channel rows: chosen and not chosen. */
public final class ImageOptions {
    public static final int checked = DrawableResources.firstDrawableId;
    public static final int unchecked = DrawableResources.secondDrawableId;

    private ImageOptions() {
    }
}
