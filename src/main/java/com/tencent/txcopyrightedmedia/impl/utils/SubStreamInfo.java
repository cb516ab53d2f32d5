/*
 * Plain holder describing one sub-stream by type, pixel width and height, and resolution name;
 * toString prints all four fields.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

public final class SubStreamInfo {
    // 子流类型
    public String type;
    // 分辨率宽
    public int width;
    // 分辨率高
    public int height;
    // 分辨率名称
    public String resolutionName;

    @Override
    public final String toString() {
        return "TXCSubStreamInfo{" +
                "type='" + type + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", resolutionName='" + resolutionName + '\'' +
                '}';
    }
}
