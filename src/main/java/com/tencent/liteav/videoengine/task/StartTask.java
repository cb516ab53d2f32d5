/*
 * Turns a start request into a Runnable. It holds a VideoConsumer and hands it to
 * VideoConsumer.runStart when run.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 任务：启动
 */
public final class StartTask implements Runnable {

    /**
     * 消费者引用
     */
    private final VideoConsumer engine;

    /**
     * 构造方法
     *
     * @param engine 消费者引用
     */
    private StartTask(VideoConsumer engine) {
        this.engine = engine;
    }

    /**
     * 创建一个任务
     *
     * @param engine 消费者引用
     * @return Runnable
     */
    public static Runnable create(VideoConsumer engine) {
        AppMethodBeat.i(143197);
        StartTask startTask = new StartTask(engine);
        AppMethodBeat.o(143197);
        return startTask;
    }

    /**
     * 实现 Runnable 接口
     */
    @Override
    public void run() {
        AppMethodBeat.i(143196);
        // create is the only way to build one, so every task carries the consumer given at
        // creation. The start runs on the thread that executes the task.
        VideoConsumer.runStart(engine);
        AppMethodBeat.o(143196);
    }
}
