/*
 * Packages a pause request as a Runnable. It keeps the VideoConsumer and, when run, calls
 * VideoConsumer.runPause on it.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 任务：暂停
 */
public final class PauseTask implements Runnable {

    /**
     * 消费者引用
     */
    private final VideoConsumer engine;

    /**
     * 构造方法
     *
     * @param engine 消费者引用
     */
    private PauseTask(VideoConsumer engine) {
        this.engine = engine;
    }

    /**
     * 创建一个任务
     *
     * @param engine 消费者引用
     * @return Runnable
     */
    public static Runnable create(VideoConsumer engine) {
        AppMethodBeat.i(143171);
        PauseTask pauseTask = new PauseTask(engine);
        AppMethodBeat.o(143171);
        return pauseTask;
    }

    /**
     * 实现 Runnable 接口
     */
    @Override
    public void run() {
        AppMethodBeat.i(143170);
        // The constructor is private, so instances come only from create. The pause happens on
        // whichever thread executes this task.
        VideoConsumer.runPause(engine);
        AppMethodBeat.o(143170);
    }
}
