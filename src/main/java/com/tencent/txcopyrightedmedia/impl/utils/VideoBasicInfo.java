/*
 * Plain holder for a video's name, duration, description and cover image address; toString prints
 * every field.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

public final class VideoBasicInfo {
    // 视频名称
    public String name;
    // 视频时长
    public float duration;
    // 视频描述
    public String description;
    // 视频封面地址
    public String coverUrl;

    @Override
    public final String toString() {
        return "TXCVideoBasicInfo{" +
                "name='" + name + '\'' +
                ", duration=" + duration +
                ", description='" + description + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                '}';
    }
}
