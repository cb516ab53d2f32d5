/*
 * Adapts ValueMonitor's listener interface to the video consumer. Each reported double is
 * forwarded, unchanged and together with the captured owner, to VideoConsumer.onValueUpdated.
 * Instances come only from create, because the constructor is private.
 */
package com.tencent.liteav.videoengine.task;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.videobase.utils.ValueMonitor;

/**
 * 数值更新的监听
 */
public final class DoubleValueListener implements ValueMonitor.Listener {
    private final VideoConsumer owner;

    /**
     * 创建监听
     *
     * @param owner 视频消费者
     * @return 监听
     */
    public static ValueMonitor.Listener create(VideoConsumer owner) {
        AppMethodBeat.i(143260);
        DoubleValueListener listener = new DoubleValueListener(owner);
        AppMethodBeat.o(143260);
        return listener;
    }

    private DoubleValueListener(VideoConsumer owner) {
        this.owner = owner;
    }

    @Override
    public void onValue(double value) {
        AppMethodBeat.i(143258);
        // Calls the consumer's static method rather than an instance method on the owner.
        VideoConsumer.onValueUpdated(this.owner, value);
        AppMethodBeat.o(143258);
    }
}
