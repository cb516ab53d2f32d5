/*
 * Defers switching the decoder on or off. The worker and the boolean are captured at creation and
 * passed to VideoDecodeWorker.setEnabledInternal when run. Instances come only from create.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 设置开关的异步任务
 */
public final class SetEnabledTask implements Runnable {
    private final VideoDecodeWorker decoder;
    /**
     * The flag is fixed when the task is built, so each toggle needs its own task.
     */
    private final boolean enabled;

    /**
     * 创建任务函数
     *
     * @param enabled 开关
     * @return 执行体
     */
    public static Runnable create(VideoDecodeWorker decoder, boolean enabled) {
        AppMethodBeat.i(143184);
        SetEnabledTask task = new SetEnabledTask(decoder, enabled);
        AppMethodBeat.o(143184);
        return task;
    }

    private SetEnabledTask(VideoDecodeWorker decoder, boolean enabled) {
        this.decoder = decoder;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        AppMethodBeat.i(143183);
        VideoDecodeWorker.setEnabledInternal(this.decoder, enabled);
        AppMethodBeat.o(143183);
    }
}
