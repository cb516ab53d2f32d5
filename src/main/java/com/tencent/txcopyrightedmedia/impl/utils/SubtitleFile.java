/*
 * Resource for one subtitle file listed in an HLS playlist. It returns the address it was built
 * with and whatever bytes are assigned to its public field.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

/**
 * 对应 m3u8 中的字幕文件
 */
public final class SubtitleFile extends BaseResource {

    public byte[] bytes;
    public String url;

    public SubtitleFile(TaskContext context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    public final byte[] getBytes() {
        return bytes;
    }

    @Override
    public final String getUrl() {
        return url;
    }
}
