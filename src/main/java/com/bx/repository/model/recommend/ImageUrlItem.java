package com.bx.repository.model.recommend;

import java.io.Serializable;

/** One image of a recommended post, as the image list migration writes it: its URL and theme colour. */
public class ImageUrlItem implements Serializable {
    public String imageUrl;
    public String themeColor;
}
