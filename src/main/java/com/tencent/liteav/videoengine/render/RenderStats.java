/*
 * Keeps render counters for a stream: frames rendered, dropped, late and in total, plus the
 * longest delay and a lateness threshold. The fields are public, so callers update them directly;
 * the getters only read three of the counters.
 */
package com.tencent.liteav.videoengine.render;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 视频渲染统计器
 */
public class RenderStats {
    /**
     * 成功渲染的帧数
     */
    public long frameCount;

    /**
     * 丢帧的帧数
     */
    public long dropCount;

    /**
     * 延迟的帧数
     */
    public long lateCount;

    /**
     * 总帧数
     */
    public long totalCount;

    /**
     * 最长延迟
     */
    public long maxDelay;

    /**
     * 延迟阈值，不小于 200
     */
    public long threshold;

    /**
     * 构造方法
     *
     * @param threshold 延迟阈值，小于 200 时取 200
     */
    public RenderStats(long threshold) {
        AppMethodBeat.i(142866);
        this.frameCount = 0L;
        this.dropCount = 0L;
        this.lateCount = 0L;
        this.totalCount = 0L;
        this.maxDelay = 0L;
        // The threshold has a floor of 200, so an input of 150 becomes 200 while 500 stays 500.
        this.threshold = Math.max(threshold, 200L);
        AppMethodBeat.o(142866);
    }

    /**
     * @return 返回成功渲染的帧数
     */
    public long getFrameCount() {
        return frameCount;
    }

    /**
     * @return 返回丢帧的帧数
     */
    public long getDropCount() {
        return dropCount;
    }

    /**
     * @return 返回延迟的帧数
     */
    public long getLateCount() {
        return lateCount;
    }
}
