/*
 * Holds a VideoConsumer and, when run, calls VideoConsumer.runRelease on it. This lets a release
 * be built now and carried out later by whatever executes Runnables.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 任务：释放资源
 */
public final class ReleaseTask2 implements Runnable {

    /**
     * 消费者引用
     */
    private final VideoConsumer engine;

    /**
     * 构造方法
     *
     * @param engine 消费者引用
     */
    private ReleaseTask2(VideoConsumer engine) {
        this.engine = engine;
    }

    /**
     * 创建一个任务
     *
     * @param engine 消费者引用
     * @return Runnable
     */
    public static Runnable create(VideoConsumer engine) {
        AppMethodBeat.i(143215);
        ReleaseTask2 releaseTask2 = new ReleaseTask2(engine);
        AppMethodBeat.o(143215);
        return releaseTask2;
    }

    /**
     * 实现 Runnable 接口
     */
    @Override
    public void run() {
        AppMethodBeat.i(143213);
        // Only create builds instances because the constructor is private. The engine reference is
        // fixed at creation.
        VideoConsumer.runRelease(engine);
        AppMethodBeat.o(143213);
    }
}
