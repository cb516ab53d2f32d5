/*
 * Defers the start of decoding. It captures the worker, a DecodeConfig, a VideoRenderer and a
 * RenderCallback, then passes all four to VideoDecodeWorker.startDecodeInternal when run.
 * Instances come only from create, because the constructor is private.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.videobase.core.render.RenderCallback;
import com.tencent.liteav.videobase.core.render.VideoRenderer;
import com.tencent.liteav.videoengine.config.DecodeConfig;

/**
 * 启动解码的异步任务
 */
public final class StartDecodeTask implements Runnable {
    private final VideoDecodeWorker decoder;
    private final DecodeConfig config;
    private final VideoRenderer renderer;
    /**
     * None of the four captured references is checked for null, and each one reaches
     * startDecodeInternal as given.
     */
    private final RenderCallback callback;

    /**
     * 创建任务函数
     *
     * @param config   解码配置
     * @param renderer 绘制器
     * @param callback 解码回调
     * @return 执行体
     */
    public static Runnable create(VideoDecodeWorker decoder, DecodeConfig config, VideoRenderer renderer, RenderCallback callback) {
        AppMethodBeat.i(143247);
        StartDecodeTask task = new StartDecodeTask(decoder, config, renderer, callback);
        AppMethodBeat.o(143247);
        return task;
    }

    private StartDecodeTask(VideoDecodeWorker decoder, DecodeConfig config, VideoRenderer renderer, RenderCallback callback) {
        this.decoder = decoder;
        this.config  = config;
        this.renderer = renderer;
        this.callback = callback;
    }

    @Override
    public void run() {
        AppMethodBeat.i(143244);
        // Argument order matches the create signature: the worker, then config, renderer and
        // callback.
        VideoDecodeWorker.startDecodeInternal(this.decoder, this.config, this.renderer, this.callback);
        AppMethodBeat.o(143244);
    }
}
