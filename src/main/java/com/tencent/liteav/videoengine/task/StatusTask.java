package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.videobase.status.VideoEvent;

/**
 * 任务：报告错误
 */
public final class StatusTask implements Runnable {

    /**
     * 解码器监听器
     */
    private final DecodeListener owner;

    /**
     * 视频事件
     */
    private final VideoEvent event;

    /**
     * 构造方法
     *
     * @param owner 解码器监听器
     * @param event 视频事件
     */
    private StatusTask(DecodeListener owner, VideoEvent event) {
        this.owner = owner;
        // The event is stored without copying and reaches the listener as this same object.
        this.event = event;
    }

    /**
     * 创建一个任务
     *
     * @param owner 解码器监听器
     * @param event 视频事件
     * @return Runnable
     */
    public static Runnable create(DecodeListener owner, VideoEvent event) {
        AppMethodBeat.i(143264);
        StatusTask statusTask = new StatusTask(owner, event);
        AppMethodBeat.o(143264);
        return statusTask;
    }

    /**
     * 实现 Runnable 接口
     */
    @Override
    public void run() {
        AppMethodBeat.i(143263);
        // Every event given here is passed to notifyDecodeError, on the thread executing this
        // Runnable.
        DecodeListener.notifyDecodeError(owner, event);
        AppMethodBeat.o(143263);
    }
}
