package com.tencent.liteav.videoengine.render;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 任务：设置尺寸
 */
public final class SetSizeTask implements Runnable {

    /**
     * 控制器引用
     */
    private final RenderController controller;

    /**
     * 宽度
     */
    private final int width;

    /**
     * 高度
     */
    private final int height;

    /**
     * 构造方法
     *
     * @param controller 控制器引用
     * @param width      宽度
     * @param height     高度
     */
    private SetSizeTask(RenderController controller, int width, int height) {
        this.controller = controller;
        // Width and height are copied as ints here, so later changes by the caller do not affect
        // this task.
        this.width = width;
        this.height = height;
    }

    /**
     * 创建一个任务
     *
     * @param controller 控制器引用
     * @param width      宽度
     * @param height     高度
     * @return Runnable
     */
    public static Runnable create(RenderController controller, int width, int height) {
        AppMethodBeat.i(142835);
        SetSizeTask setSizeTask = new SetSizeTask(controller, width, height);
        AppMethodBeat.o(142835);
        return setSizeTask;
    }

    /**
     * 实现 Runnable 接口
     */
    @Override
    public void run() {
        AppMethodBeat.i(142834);
        // The size is passed on unchecked; zero or negative values reach runSetSize as given.
        RenderController.runSetSize(controller, width, height);
        AppMethodBeat.o(142834);
    }
}
