package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.videobase.utils.BufferHelper;

/**
 * 任务：处理缓冲
 */
public final class BufferTask implements Runnable {

    /**
     * 消费者引用
     */
    private final VideoConsumer engine;

    /**
     * 缓冲辅助类
     */
    private final BufferHelper helper;

    /**
     * 构造方法
     *
     * @param engine 消费者引用
     * @param helper 缓冲辅助类
     */
    private BufferTask(VideoConsumer engine, BufferHelper helper) {
        this.engine = engine;
        // The helper is stored without copying; run passes this same object to the consumer.
        this.helper = helper;
    }

    /**
     * 创建一个任务
     *
     * @param engine 消费者引用
     * @param helper 缓冲辅助类
     * @return Runnable
     */
    public static Runnable create(VideoConsumer engine, BufferHelper helper) {
        // i and o share one id; keep them paired.
        AppMethodBeat.i(143239);
        BufferTask bufferTask = new BufferTask(engine, helper);
        AppMethodBeat.o(143239);
        return bufferTask;
    }

    /**
     * 实现 Runnable 接口
     */
    @Override
    public void run() {
        AppMethodBeat.i(143238);
        // Buffer handling happens on the thread executing this Runnable, not at create.
        VideoConsumer.runBuffer(engine, helper);
        AppMethodBeat.o(143238);
    }
}
