/*
 * Connects an Android Handler to VideoConsumer. The Handler calls handleMessage for each message,
 * and this passes the stored consumer and the message to VideoConsumer.onHandleMessage.
 */
package com.tencent.liteav.videoengine.task;

import android.os.Handler;
import android.os.Message;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 处理消息
 */
public final class MessageHandler implements Handler.Callback {
    /**
     * 消费者引用
     */
    private final VideoConsumer engine;

    /**
     * 构造方法
     *
     * @param engine 消费者引用
     */
    private MessageHandler(VideoConsumer engine) {
        this.engine = engine;
    }

    /**
     * 创建一个消息回调
     *
     * @param engine 消费者引用
     * @return Handler.Callback
     */
    public static Handler.Callback create(VideoConsumer engine) {
        AppMethodBeat.i(143052);
        MessageHandler messageHandler = new MessageHandler(engine);
        AppMethodBeat.o(143052);
        return messageHandler;
    }

    /**
     * 实现 Handler.Callback 接口
     */
    @Override
    public boolean handleMessage(Message msg) {
        AppMethodBeat.i(143051);
        // Under the Handler.Callback contract, returning true marks the message as handled, and
        // the Handler then skips its own handleMessage.
        boolean ret = VideoConsumer.onHandleMessage(engine, msg);
        AppMethodBeat.o(143051);
        return ret;
    }
}
