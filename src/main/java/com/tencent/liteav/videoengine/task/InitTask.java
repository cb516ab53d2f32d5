package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.videobase.base.common.VideoSource;
import com.tencent.liteav.videobase.base.common.VideoTarget;
import com.tencent.liteav.videoengine.render.ConsumerParams;

/**
 * 任务：初始化
 */
public final class InitTask implements Runnable {

    /**
     * 消费者引用
     */
    private final VideoConsumer engine;

    /**
     * 输入源
     */
    private final VideoSource source;

    /**
     * 输出目标
     */
    private final VideoTarget target;

    /**
     * 消费参数
     */
    private final ConsumerParams params;

    /**
     * 构造方法
     *
     * @param engine 消费者引用
     * @param source 输入源
     * @param target 输出目标
     * @param params 配置信息
     */
    private InitTask(VideoConsumer engine, VideoSource source, VideoTarget target,
                     ConsumerParams params) {
        // The four references are fixed here; run hands init these same objects, whatever the
        // caller holds later.
        this.engine = engine;
        this.source = source;
        this.target = target;
        this.params = params;
    }

    /**
     * 创建一个任务
     *
     * @param engine 消费者引用
     * @param source 输入源
     * @param target 输出目标
     * @param params 配置信息
     * @return Runnable
     */
    public static Runnable create(VideoConsumer engine, VideoSource source, VideoTarget target,
                                  ConsumerParams params) {
        // The i and o calls share one id and must stay paired around the body.
        AppMethodBeat.i(143121);
        InitTask initTask = new InitTask(engine, source, target, params);
        AppMethodBeat.o(143121);
        return initTask;
    }

    /**
     * 实现 Runnable 接口
     */
    @Override
    public void run() {
        AppMethodBeat.i(143120);
        // Init runs on whichever thread executes this Runnable, not on the thread that called
        // create.
        VideoConsumer.runInit(engine, source, target, params);
        AppMethodBeat.o(143120);
    }
}
