/*
 * Receives decoder callbacks and turns each into a task passed to the owning VideoConsumer's
 * runTask, tagged with the callback's name. The static helpers renderFrame, notifyDecodeError and
 * notifyKeyFrame do the work later, reading the owner's renderer, render callback and event
 * handler fields. KeyFrameRequestTask, for example, calls notifyKeyFrame. Each decoded frame is
 * retained in onDecodeFrame and released at the end of renderFrame.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.videobase.error.ErrorCode;
import com.tencent.liteav.videobase.frame.PixelFrame;
import com.tencent.liteav.videoengine.decoder.VideoDecodeController;

import java.nio.ByteBuffer;

/**
 * 解码监听
 */
public class DecodeListener implements VideoDecodeController.VideoDecodeControllerListener {
    /**
     * All task bodies reach the consumer's state through this public field.
     */
    public final VideoConsumer owner;

    /**
     * 视频解码监听
     *
     * @param owner 视频消费者
     */
    public DecodeListener(VideoConsumer owner) {
        this.owner = owner;
    }

    /**
     * SEI payloads are discarded without being queued.
     */
    @Override
    public void onDecodeSEI(ByteBuffer sei) {
    }

    @Override
    public void onDecodeFailed(ErrorCode errorCode) {
        AppMethodBeat.i(143226);
        Runnable notifySate = StatusTask.create(this, errorCode);
        owner.runTask(notifySate, "onDecodeFailed");
        AppMethodBeat.o(143226);
    }

    @Override
    public void onDecodeFrame(final PixelFrame frame, final long pts) {
        AppMethodBeat.i(143224);
        // A null frame is ignored, and AppMethodBeat.o is still called before each early return so
        // that i and o stay paired.
        if (null == frame) {
            AppMethodBeat.o(143224);
            return;
        }
        // Frames that arrive while the owner is not STARTED are dropped before retain, so no
        // reference is taken for them.
        if (owner.mState != VideoConsumer.ConsumerState.STARTED) {
            AppMethodBeat.o(143224);
            return;
        }
        // The extra reference keeps the frame alive until the queued task runs, and renderFrame's
        // frame.release() must balance it.
        frame.retain();
        Runnable decodeFrame = FrameTask.create(this, frame);
        owner.runTask(decodeFrame, "onDecodeFrame");
        AppMethodBeat.o(143224);
    }

    @Override
    public void onRequestKeyFrame() {
        AppMethodBeat.i(143228);
        Runnable notifyRequestKeyFrame = KeyFrameRequestTask.create(this);
        owner.runTask(notifyRequestKeyFrame, "onRequestKeyFrame");
        AppMethodBeat.o(143228);
    }

    public static void renderFrame(DecodeListener listener, PixelFrame frame) {
        AppMethodBeat.i(143232);
        // The owner's frame size is updated from every frame before it is drawn, so size changes
        // follow the decoded stream.
        listener.owner.updateFrameSize(frame.getWidth(), frame.getHeight());
        // The video renderer is used only when both mGLRender and mVideoRenderer are set.
        // Otherwise the render callback receives the frame, and with neither of them set only a
        // warning is logged.
        if (null != listener.owner.mGLRender && null != listener.owner.mVideoRenderer) {
            listener.owner.mVideoRenderer.renderFrame(frame);
        } else if (null != listener.owner.mRendererCallback){
            listener.owner.mRendererCallback.onRenderFrame(frame);
        } else {
            TXCLog.w("VideoConsumer", "onDecodeFrame error mVideoRenderer is null!");
        }
        // 上报帧时间戳
        if (null != listener.owner.mEventHandler) {
            // The timestamp is reported in all three branches, including the warning case.
            listener.owner.mEventHandler.onFrameRendered(frame.getTimestamp());
        }
        // 仅在回调结束后,释放图像数据
        frame.release();
        AppMethodBeat.o(143232);
    }

    public static void notifyDecodeError(DecodeListener listener, ErrorCode errorCode) {
        AppMethodBeat.i(143230);
        if (null != listener.owner.mEventHandler) {
            // Only the enum ordinal reaches the handler, so reordering ErrorCode constants changes
            // the numbers that are reported.
            listener.owner.mEventHandler.onDecodeError(errorCode.ordinal());
        }
        AppMethodBeat.o(143230);
    }

    public static void notifyKeyFrame(DecodeListener listener) {
        AppMethodBeat.i(143229);
        if ((listener.owner.mEventHandler != null)) {
            // With no event handler set, the request is silently dropped.
            listener.owner.mEventHandler.onRequestKeyFrame();
        }
        AppMethodBeat.o(143229);
    }
}
