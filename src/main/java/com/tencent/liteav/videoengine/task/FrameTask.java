package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.videobase.frame.PixelFrame;

/**
 * 任务：渲染图像
 */
public final class FrameTask implements Runnable {

    /**
     * 解码器监听器
     */
    private final DecodeListener owner;

    /**
     * 待渲染的图像
     */
    private final PixelFrame frame;

    /**
     * 构造方法
     *
     * @param owner 解码器监听器
     * @param frame 待渲染的图像
     */
    private FrameTask(DecodeListener owner, PixelFrame frame) {
        this.owner = owner;
        // The frame is stored without copying; run hands this same object to renderFrame.
        this.frame = frame;
    }

    /**
     * 创建一个任务
     *
     * @param owner 解码器监听器
     * @param frame 待渲染的图像
     * @return Runnable
     */
    public static Runnable create(DecodeListener owner, PixelFrame frame) {
        AppMethodBeat.i(143057);
        FrameTask frameTask = new FrameTask(owner, frame);
        AppMethodBeat.o(143057);
        return frameTask;
    }

    /**
     * 实现 Runnable 接口
     */
    @Override
    public void run() {
        AppMethodBeat.i(143056);
        // Unlike the engine tasks, this goes through DecodeListener; the frame is rendered on the
        // thread executing this Runnable.
        DecodeListener.renderFrame(owner, frame);
        AppMethodBeat.o(143056);
    }
}
