package com.tencent.liteav.videoengine.render;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 任务：设置视图
 */
public final class SetViewTask implements Runnable {

    /**
     * 控制器引用
     */
    private final RenderController controller;

    /**
     * 预览视图
     */
    private final TXCloudVideoView view;

    /**
     * 构造方法
     *
     * @param controller 控制器引用
     * @param view       预览视图
     */
    private SetViewTask(RenderController controller, TXCloudVideoView view) {
        this.controller = controller;
        // The view reference is kept until run; a null is forwarded unchanged to runSetView.
        this.view = view;
    }

    /**
     * 创建一个任务
     *
     * @param controller 控制器引用
     * @param view       预览视图
     * @return Runnable
     */
    public static Runnable create(RenderController controller, TXCloudVideoView view) {
        AppMethodBeat.i(143023);
        SetViewTask setViewTask = new SetViewTask(controller, view);
        AppMethodBeat.o(143023);
        return setViewTask;
    }

    /**
     * 实现 Runnable 接口
     */
    @Override
    public void run() {
        AppMethodBeat.i(143022);
        // The view is applied when this Runnable runs, so the controller gets it on the executing
        // thread, not the caller's.
        RenderController.runSetView(controller, view);
        AppMethodBeat.o(143022);
    }
}
