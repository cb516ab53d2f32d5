package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.videobase.base.common.ConsumerCallback;

/**
 * 任务：执行回调
 */
public final class CallbackTask implements Runnable {

    /**
     * 消费者引用
     */
    private final VideoConsumer engine;

    /**
     * 回调
     */
    private final ConsumerCallback callback;

    /**
     * 构造方法
     *
     * @param engine   消费者引用
     * @param callback 回调
     */
    private CallbackTask(VideoConsumer engine, ConsumerCallback callback) {
        this.engine = engine;
        // The callback is stored as given; a null here is passed on unchanged to runCallback.
        this.callback = callback;
    }

    /**
     * 创建一个任务
     *
     * @param engine   消费者引用
     * @param callback 回调
     * @return Runnable
     */
    public static Runnable create(VideoConsumer engine, ConsumerCallback callback) {
        AppMethodBeat.i(143250);
        CallbackTask callbackTask = new CallbackTask(engine, callback);
        AppMethodBeat.o(143250);
        return callbackTask;
    }

    /**
     * 实现 Runnable 接口
     */
    @Override
    public void run() {
        AppMethodBeat.i(143248);
        // The callback is dispatched through the consumer on the thread executing this Runnable,
        // not invoked directly here.
        VideoConsumer.runCallback(engine, callback);
        AppMethodBeat.o(143248);
    }
}
