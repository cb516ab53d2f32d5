/*
 * Plain holder for sprite-sheet image addresses and the WebVTT preview file that goes with them;
 * toString prints both.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

import java.util.List;

public final class ImageSpriteInfo {
    // 雪碧图
    public List<String> imageUrls;
    //雪碧图预览 VTT 链接
    public String webVttUrl;

    @Override
    public final String toString() {
        return "TXCImageSpriteInfo{" +
                "imageUrls=" + imageUrls +
                ", webVttUrl='" + webVttUrl + '\'' +
                '}';
    }
}
