/*
 * Defers delivery of a VideoEvent by capturing the consumer and the event, then passing both to
 * VideoConsumer.notifyEventInternal when run. Instances come only from create, because the
 * constructor is private.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.videobase.core.VideoEvent;

/**
 * 通知事件的异步任务
 */
public final class NotifyEventTask implements Runnable {
    private final VideoConsumer owner;
    private final VideoEvent event;

    /**
     * 创建任务函数
     *
     * @param event 事件
     * @return 执行体
     */
    public static Runnable create(VideoConsumer owner, VideoEvent event) {
        AppMethodBeat.i(143208);
        NotifyEventTask task = new NotifyEventTask(owner, event);
        AppMethodBeat.o(143208);
        return task;
    }

    private NotifyEventTask(VideoConsumer owner, VideoEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        AppMethodBeat.i(143206);
        // The event object is passed as captured and is not copied, so any change made to it
        // before the task runs is seen by notifyEventInternal.
        VideoConsumer.notifyEventInternal(this.owner, this.event);
        AppMethodBeat.o(143206);
    }
}
