/*
 * Defers a picture size update by capturing the consumer with a width and height and handing all
 * three to VideoConsumer.setSizeInternal when run. Construction goes only through create.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 设置画面尺寸的异步任务
 */
public final class SetSizeTask implements Runnable {
    private final VideoConsumer owner;
    private final int width;
    /**
     * Width and height are stored as given, and zero or negative values are not rejected here.
     */
    private final int height;

    /**
     * 创建任务函数
     *
     * @param width  视频尺寸
     * @param height 视频尺寸
     * @return 执行体
     */
    public static Runnable create(VideoConsumer owner, int width, int height) {
        AppMethodBeat.i(143201);
        SetSizeTask task = new SetSizeTask(owner, width, height);
        AppMethodBeat.o(143201);
        return task;
    }

    private SetSizeTask(VideoConsumer owner, int width, int height) {
        this.owner  = owner;
        this.width  = width;
        this.height = height;
    }

    @Override
    public void run() {
        AppMethodBeat.i(143200);
        // The arguments go in the order owner, width, height, so swapping the two ints in create
        // would transpose the size.
        VideoConsumer.setSizeInternal(this.owner, this.width, this.height);
        AppMethodBeat.o(143200);
    }
}
