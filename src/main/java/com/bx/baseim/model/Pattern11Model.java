package com.bx.baseim.model;

import java.io.Serializable;

/**
 * patternData of a Pattern 11 message (an emoji): type 1 a local sticker (emojiLocalPath is the
 * file name), 3 a sized picture; a dynamic picture that plays once when needPlayDynamicUrl is set.
 */
public class Pattern11Model implements Serializable {
    public int emojiType;
    public String emojiUrl;
    public String emojiLocalPath;
    public String dynamicUrl;
    public int width;
    public int height;
    public boolean needPlayDynamicUrl;

    public boolean needPlayDynamicUrl() {
        return needPlayDynamicUrl;
    }
}
