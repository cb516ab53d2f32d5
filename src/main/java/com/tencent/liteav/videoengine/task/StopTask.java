/*
 * Defers stopping the decoder. run passes the captured VideoDecodeWorker to
 * VideoDecodeWorker.stopInternal, and instances come only from create.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 停止解码的异步任务
 */
public final class StopTask implements Runnable {
    private final VideoDecodeWorker decoder;

    /**
     * 创建任务函数
     *
     * @return 执行体
     */
    public static Runnable create(VideoDecodeWorker decoder) {
        AppMethodBeat.i(143212);
        StopTask task = new StopTask(decoder);
        AppMethodBeat.o(143212);
        return task;
    }

    private StopTask(VideoDecodeWorker decoder) {
        this.decoder = decoder;
    }

    @Override
    public void run() {
        AppMethodBeat.i(143211);
        // The task carries no arguments beyond the worker.
        VideoDecodeWorker.stopInternal(this.decoder);
        AppMethodBeat.o(143211);
    }
}
