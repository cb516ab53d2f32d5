package com.tencent.liteav.videoengine.render;

import android.view.Surface;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 任务：设置 Surface
 */
public final class SetSurfaceTask implements Runnable {

    /**
     * 控制器引用
     */
    private final RenderController controller;

    /**
     * 目标 Surface
     */
    private final Surface surface;

    /**
     * 构造方法
     *
     * @param controller 控制器引用
     * @param surface    目标 Surface
     */
    private SetSurfaceTask(RenderController controller, Surface surface) {
        this.controller = controller;
        // The surface is kept by reference until run; a null is forwarded unchanged to
        // runSetSurface.
        this.surface = surface;
    }

    /**
     * 创建一个任务
     *
     * @param controller 控制器引用
     * @param surface    目标 Surface
     * @return Runnable
     */
    public static Runnable create(RenderController controller, Surface surface) {
        AppMethodBeat.i(143048);
        SetSurfaceTask setSurfaceTask = new SetSurfaceTask(controller, surface);
        AppMethodBeat.o(143048);
        return setSurfaceTask;
    }

    /**
     * 实现 Runnable 接口
     */
    @Override
    public void run() {
        AppMethodBeat.i(143047);
        // The surface is handed over when this Runnable runs, on the executing thread rather than
        // the caller's.
        RenderController.runSetSurface(controller, surface);
        AppMethodBeat.o(143047);
    }
}
