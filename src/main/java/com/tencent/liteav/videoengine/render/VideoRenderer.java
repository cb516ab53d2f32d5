/*
 * Passes render progress on to a StatusReporter. Each rendered frame ticks an FpsCounter, sends
 * the first-frame event once, and posts the current elapsedRealtime as the frame render time. A
 * dropped frame posts 0 for that same status instead. The counter reports back through
 * onAverageFps, and that value is forwarded as the average-fps status. Calling reset or stop
 * re-arms the first-frame event for the next rendered frame.
 */
package com.tencent.liteav.videoengine.render;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.videobase.status.StatusReporter;
import com.tencent.liteav.videobase.status.VideoEvent;
import com.tencent.liteav.videobase.status.VideoStatus;
import com.tencent.liteav.videobase.utils.FpsCounter;

/**
 * 渲染状态上报
 */
public class VideoRenderer implements FpsCounter.Listener {
    /**
     * 上报状态的对象
     */
    private final StatusReporter sink;

    /**
     * 是否已经上报过首帧渲染事件
     */
    private boolean firstFrameReported;

    /**
     * 帧率统计
     */
    private final FpsCounter ticker;

    /**
     * 构造方法
     *
     * @param sink 状态上报对象
     */
    public VideoRenderer(@NonNull StatusReporter sink) {
        AppMethodBeat.i(143025);
        this.firstFrameReported = false;
        // Passing this as the listener sends the counter's averages into onAverageFps.
        this.ticker = new FpsCounter("Renderer", 1000, this);
        this.sink = sink;
        AppMethodBeat.o(143025);
    }

    /**
     * 重置参数
     */
    public void reset() {
        // Unlike stop, this leaves the frame counter running.
        this.firstFrameReported = false;
    }

    /**
     * 停止统计
     */
    public void stop() {
        AppMethodBeat.i(143027);
        this.firstFrameReported = false;
        ticker.stop();
        AppMethodBeat.o(143027);
    }

    /**
     * 通知渲染了一帧
     */
    public void onFrameRendered() {
        AppMethodBeat.i(143028);
        // 计入帧率统计
        ticker.tick();

        // The flag stays true until reset or stop, so later frames skip the event.
        if (!this.firstFrameReported) {
            // 上报首帧渲染事件
            this.sink.notifyEvent(VideoEvent.EVT_VIDEO_RENDER_FIRST_FRAME, "rendered first frame", "");
            this.firstFrameReported = true;
        }

        // 上报渲染时间
        long time = SystemClock.elapsedRealtime();
        // elapsedRealtime counts from boot and does not move when the wall clock is changed.
        this.sink.updateStatus(VideoStatus.STATUS_VIDEO_FRAME_RENDER_TIME, time);
        AppMethodBeat.o(143028);
    }

    /**
     * 通知丢掉了一帧
     */
    public void onFrameDropped() {
        AppMethodBeat.i(143029);
        // 丢帧时渲染时间上报为 0
        this.sink.updateStatus(VideoStatus.STATUS_VIDEO_FRAME_RENDER_TIME, 0);
        AppMethodBeat.o(143029);
    }

    /**
     * 实现 FpsCounter.Listener 接口
     */
    @Override
    public void onAverageFps(double averageFps) {
        AppMethodBeat.i(143030);
        this.sink.updateStatus(VideoStatus.STATUS_VIDEO_RENDER_AVARAGE_FPS, averageFps);
        AppMethodBeat.o(143030);
    }

}
