/*
 * Defers decoder configuration by capturing a VideoDecodeWorker and a VideoHelper in a Runnable.
 * When the task runs, it passes both to VideoDecodeWorker.configureInternal. Instances come only
 * from create, because the constructor is private.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.videobase.utils.VideoHelper;

/**
 * 配置解码方式的异步任务
 */
public final class ConfigureTask implements Runnable {
    private final VideoDecodeWorker   decoder;
    private final VideoHelper helper;

    /**
     * 创建任务函数
     *
     * @param helper 辅助对象
     * @return 执行体
     */
    public static Runnable create(VideoDecodeWorker decoder, VideoHelper helper) {
        // Every method here brackets its body with AppMethodBeat.i and AppMethodBeat.o using one
        // matching number.
        AppMethodBeat.i(143203);
        ConfigureTask task = new ConfigureTask(decoder, helper);
        AppMethodBeat.o(143203);
        return task;
    }

    private ConfigureTask(VideoDecodeWorker decoder, VideoHelper helper) {
        this.decoder = decoder;
        this.helper = helper;
    }

    @Override
    public void run() {
        AppMethodBeat.i(143202);
        // Nothing checks the captured references for null, so configureInternal receives them as
        // given.
        VideoDecodeWorker.configureInternal(this.decoder, this.helper);
        AppMethodBeat.o(143202);
    }
}
