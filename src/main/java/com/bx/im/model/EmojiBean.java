/*
 * An emoji entry that exposes its size, icon, large image, name and badge id through the
 * IEmojiBean getters. ADD is one shared instance created with every field at its default value.
 */
package com.bx.im.model;

import com.bx.im.emoji.container.entity.IEmojiBean;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmojiBean extends IEmojiBean implements Serializable {

    /**
     * Created once in the static initializer, so every reader sees the same object with null
     * strings and zero numbers.
     */
    public static final EmojiBean ADD;
    public String bigImage;
    public String icon;
    public String emoticonId;
    public int width;//图片宽
    public int height;//图片高
    public String name;

    /**
     * isLocked() is true only when this is exactly 1; 0 or any other number counts as unlocked.
     */
    public int isLocked;//1已锁定
    public boolean isSelect = false;
    public String summary;

    /**
     * Filled from the JSON key "tagId" and returned by getBadgeId.
     */
    @SerializedName("tagId")
    public String badgeId;

    public String badgeIcon;

    //表情类型
    public int emojiSVIPType;

    public int order; //只有用来进行排序的作用

    static {
        AppMethodBeat.i(119000);
        ADD = new EmojiBean();
        AppMethodBeat.o(119000);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public boolean isLocked() {
        return isLocked == 1;
    }

    @Override
    public String getIconPath() {
        return icon;
    }

    @Override
    public String getDes() {
        return name;
    }

    @Override
    public String getBigImage() {
        return bigImage;
    }

    @Override
    public String getBadgeId() {
        return badgeId;
    }
}
