/*
 * Defers decoding of one PixelFrame by holding the worker and the frame until run hands them to
 * VideoDecodeWorker.decodeFrameInternal. Instances come only from create.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.videobase.frame.PixelFrame;

/**
 * 解码帧的异步任务
 */
public final class DecodeFrameTask implements Runnable {
    private final VideoDecodeWorker decoder;
    /**
     * The frame is kept by reference, and this task neither retains nor releases it, so any
     * reference counting is left to decodeFrameInternal or the caller.
     */
    private final PixelFrame frame;

    /**
     * 创建任务函数
     *
     * @param frame 视频帧
     * @return 执行体
     */
    public static Runnable create(VideoDecodeWorker decoder, PixelFrame frame) {
        AppMethodBeat.i(143199);
        DecodeFrameTask task = new DecodeFrameTask(decoder, frame);
        AppMethodBeat.o(143199);
        return task;
    }

    private DecodeFrameTask(VideoDecodeWorker decoder, PixelFrame frame) {
        this.decoder = decoder;
        this.frame = frame;
    }

    @Override
    public void run() {
        AppMethodBeat.i(143198);
        // The call is static and receives the worker explicitly instead of being invoked on it.
        VideoDecodeWorker.decodeFrameInternal(decoder, frame);
        AppMethodBeat.o(143198);
    }
}
