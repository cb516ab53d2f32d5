package com.velvatra.android.luxalbum.helper.dispatcher;

import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;

/**
 * Set by the caller of the picker: decides which page a tapped picture opens.
 */
public interface PageDispatcher {
    PageWrapper resolve(AlbumItem item);
}
