/*
 * Plain holder for one key-frame description, its time-axis offset and its text, with a toString
 * that prints both.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

public final class KeyFrameDescInfo {
    //关键帧作用的时间轴偏移
    public float timeOffset;
    //关键帧内容
    public String content;

    @Override
    public final String toString() {
        return "TXCKeyFrameDescInfo{" +
                "timeOffset=" + timeOffset +
                ", content='" + content + '\'' +
                '}';
    }
}
