/*
 * Defers a consumer state notification by holding the owner and a ConsumerEvent until run passes
 * them to VideoConsumer.notifyStateInternal. Instances come only from create.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 通知状态变化的异步任务
 */
public final class NotifyStateTask implements Runnable {
    private final VideoConsumer owner;
    private final VideoConsumer.ConsumerEvent state;

    /**
     * 创建执行体
     *
     * @param state 状态
     * @return 执行体
     */
    public static Runnable create(VideoConsumer owner, VideoConsumer.ConsumerEvent state) {
        AppMethodBeat.i(143189);
        NotifyStateTask task = new NotifyStateTask(owner, state);
        AppMethodBeat.o(143189);
        return task;
    }

    private NotifyStateTask(VideoConsumer owner, VideoConsumer.ConsumerEvent state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void run() {
        AppMethodBeat.i(143188);
        // The event delivered is the one fixed at creation, so queued tasks report the state that
        // held when each one was built.
        VideoConsumer.notifyStateInternal(this.owner, this.state);
        AppMethodBeat.o(143188);
    }
}
