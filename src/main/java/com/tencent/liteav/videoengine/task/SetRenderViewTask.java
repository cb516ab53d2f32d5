/*
 * Defers attaching a render view by holding the consumer and a TXCloudVideoView until run passes
 * them to VideoConsumer.setRenderViewInternal. Instances come only from create, because the
 * constructor is private.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 设置渲染视图的异步任务
 */
public final class SetRenderViewTask implements Runnable {
    private final VideoConsumer owner;
    /**
     * The view is captured by reference, and a null view is passed through unchecked to
     * setRenderViewInternal.
     */
    private final TXCloudVideoView view;

    /**
     * 创建任务函数
     *
     * @param view 渲染视图
     * @return 执行体
     */
    public static Runnable create(VideoConsumer owner, TXCloudVideoView view) {
        AppMethodBeat.i(143237);
        SetRenderViewTask task = new SetRenderViewTask(owner, view);
        AppMethodBeat.o(143237);
        return task;
    }

    private SetRenderViewTask(VideoConsumer owner, TXCloudVideoView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        AppMethodBeat.i(143236);
        VideoConsumer.setRenderViewInternal(this.owner, this.view);
        AppMethodBeat.o(143236);
    }
}
