/*
 * Runnable that hands a completed ChannelFuture to one listener. ChannelFuture posts it to the
 * event loop when a listener is added after completion from another thread.
 */
package net.channel;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 通知事件监听器
 */
public final class NotifyListener implements Runnable {

    public final ChannelFuture future;
    public final FutureListener listener;

    public NotifyListener(ChannelFuture future, FutureListener listener) {
        this.future = future;
        this.listener = listener;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(81572);
        listener.operationComplete(future);
        AppMethodBeat.o(81572);
    }
}
