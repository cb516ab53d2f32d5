/*
 * Plain holder for a play address and its list of sub-stream descriptions; toString prints both.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

import java.util.List;

public final class StreamingInfo {
    // 播放地址
    public String playUrl;
    //子流信息
    public List<SubStreamInfo> subStreams;

    @Override
    public final String toString() {
        return "TXCStreamingInfo{" +
                "playUrl='" + playUrl + '\'' +
                ", subStreams=" + subStreams +
                '}';
    }
}
