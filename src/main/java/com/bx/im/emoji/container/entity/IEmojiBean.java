/*
 * Abstract, serializable base for emoji entries. Gson reads the JSON key "localType" into the
 * local type and "type" into the official category. Every other accessor returns an empty string,
 * false or -1 unless a subclass overrides it.
 */
package com.bx.im.emoji.container.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class IEmojiBean implements Serializable {

    @SerializedName(value = "localType")
    private int type = 0;

    @SerializedName(value = "type")
    public int officialType = -1;  //表示官方对于表情的内置分类，默认：-1。

    /**
     * Returns the caller's fallback while officialType still holds its -1 default; for example,
     * with no category in the JSON, getOfficialType(5) yields 5.
     */
    public int getOfficialType(int OfficialType) {
        if (-1 == this.officialType) {
            return OfficialType;
        } else {
            return this.officialType;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLocal() {
        return false;
    }

    public String getIconPath() {
        return "";
    }

    public String getBadgeId() {
        return "";
    }

    public String getBigImage() {
        return "";
    }

    public String getDes() {
        return "";
    }

    public int getWidth() {
        return -1;
    }

    public int getHeight() {
        return -1;
    }
}
