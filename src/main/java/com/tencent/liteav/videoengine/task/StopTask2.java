/*
 * Wraps a stop request in a Runnable. run calls VideoConsumer.runStop with the consumer stored by
 * create.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 任务：停止
 */
public final class StopTask2 implements Runnable {

    /**
     * 消费者引用
     */
    private final VideoConsumer engine;

    /**
     * 构造方法
     *
     * @param engine 消费者引用
     */
    private StopTask2(VideoConsumer engine) {
        this.engine = engine;
    }

    /**
     * 创建一个任务
     *
     * @param engine 消费者引用
     * @return Runnable
     */
    public static Runnable create(VideoConsumer engine) {
        AppMethodBeat.i(143177);
        StopTask2 stopTask2 = new StopTask2(engine);
        AppMethodBeat.o(143177);
        return stopTask2;
    }

    /**
     * 实现 Runnable 接口
     */
    @Override
    public void run() {
        AppMethodBeat.i(143176);
        // The private constructor leaves create as the only entry point. The final field ties each
        // task to one consumer for its whole life.
        VideoConsumer.runStop(engine);
        AppMethodBeat.o(143176);
    }
}
