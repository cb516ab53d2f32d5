/*
 * Defers the release of a VideoDecodeWorker. run passes the captured worker to
 * VideoDecodeWorker.releaseInternal, and construction goes only through create.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 释放实例的异步任务
 */
public final class ReleaseTask implements Runnable {
    private final VideoDecodeWorker decoder;

    /**
     * 创建任务函数
     *
     * @return 执行体
     */
    public static Runnable create(VideoDecodeWorker decoder) {
        AppMethodBeat.i(143123);
        ReleaseTask task = new ReleaseTask(decoder);
        AppMethodBeat.o(143123);
        return task;
    }

    private ReleaseTask(VideoDecodeWorker decoder) {
        this.decoder = decoder;
    }

    @Override
    public void run() {
        AppMethodBeat.i(143122);
        // Nothing here checks whether the worker was already released.
        VideoDecodeWorker.releaseInternal(this.decoder);
        AppMethodBeat.o(143122);
    }
}
