/*
 * Wraps a resume request in a Runnable. run passes the stored VideoConsumer to
 * VideoConsumer.runResume.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 任务：恢复
 */
public final class ResumeTask implements Runnable {

    /**
     * 消费者引用
     */
    private final VideoConsumer engine;

    /**
     * 构造方法
     *
     * @param engine 消费者引用
     */
    private ResumeTask(VideoConsumer engine) {
        this.engine = engine;
    }

    /**
     * 创建一个任务
     *
     * @param engine 消费者引用
     * @return Runnable
     */
    public static Runnable create(VideoConsumer engine) {
        AppMethodBeat.i(143067);
        ResumeTask resumeTask = new ResumeTask(engine);
        AppMethodBeat.o(143067);
        return resumeTask;
    }

    /**
     * 实现 Runnable 接口
     */
    @Override
    public void run() {
        AppMethodBeat.i(143066);
        // The consumer is captured in a final field when create is called. However late the task
        // runs, it resumes that same consumer.
        VideoConsumer.runResume(engine);
        AppMethodBeat.o(143066);
    }
}
