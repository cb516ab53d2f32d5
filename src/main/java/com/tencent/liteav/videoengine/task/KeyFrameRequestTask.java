/*
 * Defers a key-frame request. DecodeListener.onRequestKeyFrame builds this task and passes it to
 * the owner's runTask. run then calls DecodeListener.notifyKeyFrame, which forwards the request
 * only when the owner has an event handler.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 请求关键帧的异步任务
 */
public final class KeyFrameRequestTask implements Runnable {
    private final DecodeListener listener;

    /**
     * 创建任务函数
     *
     * @param listener 视频解码监听
     * @return 执行体
     */
    public static Runnable create(DecodeListener listener) {
        AppMethodBeat.i(143193);
        KeyFrameRequestTask task = new KeyFrameRequestTask(listener);
        AppMethodBeat.o(143193);
        return task;
    }

    private KeyFrameRequestTask(DecodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AppMethodBeat.i(143191);
        // The captured listener supplies the owner whose handler is notified.
        DecodeListener.notifyKeyFrame(listener);
        AppMethodBeat.o(143191);
    }
}
