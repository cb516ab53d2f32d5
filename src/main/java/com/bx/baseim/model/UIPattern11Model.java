package com.bx.baseim.model;

/**
 * Pattern 11 message: an emoji message.
 */
public class UIPattern11Model extends TypeDataPatternModel {

    public String getEmojiId() {
        return dataString("emojiId");
    }
}
