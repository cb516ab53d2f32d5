/*
 * Defers drawing of one frame by capturing the worker and a PixelFrame and handing them to
 * VideoDecodeWorker.renderFrameInternal when run. Instances come only from create, because the
 * constructor is private.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.videobase.frame.PixelFrame;

/**
 * 绘制帧的异步任务
 */
public final class RenderFrameTask implements Runnable {
    private final VideoDecodeWorker decoder;
    /**
     * This task neither retains nor releases the frame, so the frame's lifetime until run must be
     * ensured elsewhere.
     */
    private final PixelFrame frame;

    /**
     * 创建任务函数
     *
     * @return 执行体
     */
    public static Runnable create(VideoDecodeWorker decoder, PixelFrame frame) {
        AppMethodBeat.i(143253);
        RenderFrameTask task = new RenderFrameTask(decoder, frame);
        AppMethodBeat.o(143253);
        return task;
    }

    private RenderFrameTask(VideoDecodeWorker decoder, PixelFrame frame) {
        this.decoder = decoder;
        this.frame = frame;
    }

    @Override
    public void run() {
        AppMethodBeat.i(143251);
        // The frame reaches renderFrameInternal exactly as captured.
        VideoDecodeWorker.renderFrameInternal(decoder, frame);
        AppMethodBeat.o(143251);
    }
}
