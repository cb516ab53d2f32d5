package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.videobase.event.EngineEvent;

/**
 * 任务：处理事件
 */
public final class EventTask implements Runnable {

    /**
     * 消费者引用
     */
    private final VideoConsumer engine;

    /**
     * 事件
     */
    private final EngineEvent event;

    /**
     * 构造方法
     *
     * @param engine 消费者引用
     * @param event  事件
     */
    private EventTask(VideoConsumer engine, EngineEvent event) {
        this.engine = engine;
        // Stored without copying; run passes this same event object to the consumer.
        this.event = event;
    }

    /**
     * 创建一个任务
     *
     * @param engine 消费者引用
     * @param event  事件
     * @return Runnable
     */
    public static Runnable create(VideoConsumer engine, EngineEvent event) {
        // i and o share one id; keep them paired.
        AppMethodBeat.i(143125);
        EventTask eventTask = new EventTask(engine, event);
        AppMethodBeat.o(143125);
        return eventTask;
    }

    /**
     * 实现 Runnable 接口
     */
    @Override
    public void run() {
        AppMethodBeat.i(143124);
        // The event is handled on the thread that executes this Runnable.
        VideoConsumer.runEvent(engine, event);
        AppMethodBeat.o(143124);
    }
}
