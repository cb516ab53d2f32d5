/*
 * Socket channel that owns a pipeline, a SocketConnection and a close future, and feeds socket
 * data and state changes into the pipeline. read drains incoming bytes in 1024-byte chunks into
 * fireChannelRead, then fires fireReadComplete. When the peer has closed or an IOException occurs,
 * it also fires a flush, and HeadContext.flush closes the channel. close shuts the socket,
 * completes closeFuture, posts channelInactive to the event loop and cancels the selection key.
 * register applies options and registers with the event loop's selector, rebuilding the selector
 * once if the key was cancelled.
 */
package net.channel;

import android.util.SparseArray;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.net.socket.SocketErrors;
import net.handler.EventLoop;
import net.connection.SocketConnection;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;

/**
 * Channel，Socket连接，读到数据后会转发至处理链进行处理
 */
public final class NioChannel implements Channel {

    public ChannelPipeline pipeline;

    // 实际上的socket对象，用于进行socket读写操作
    public SocketConnection transport;

    // Channel关联的事件选择处理器
    public volatile SelectionKey selectionKey;

    // Channel关闭使用的异步Future，执行完成后可回调监听器
    public ChannelFuture closeFuture;

    public NioChannel(EventLoop eventLoop) {
        AppMethodBeat.i(81740);
        // The pipeline is built first because the ChannelFuture constructor reads its event loop
        // through getPipeline().
        this.pipeline = new ChannelPipeline(this, eventLoop);
        this.transport = new SocketConnection(this);
        this.closeFuture = new ChannelFuture(this);
        AppMethodBeat.o(81740);
    }

    @Override
    public EventLoop getEventLoop() {
        AppMethodBeat.i(81745);
        EventLoop eventLoop = pipeline.getEventLoop();
        AppMethodBeat.o(81745);
        return eventLoop;
    }

    @Override
    public void close() {
        AppMethodBeat.i(81765);
        // While the transport is flushing, nothing is closed now: a flush() is posted to the event
        // loop instead, and this call returns.
        if (transport.isFlushing()) {
            // 如果当前channel是正在冲刷，延迟到冲刷结束后再进行关闭
            pipeline.getEventLoop().execute(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(81726);
                    flush();
                    AppMethodBeat.o(81726);
                }
            });
            AppMethodBeat.o(81765);
            return;
        } else {
            // Once closeFuture is done, through success or failure, later close calls return here,
            // so the socket close and the channelInactive event are not repeated.
            if (closeFuture.isDone()) {
                AppMethodBeat.o(81765);
                return;
            }
            // Captured before closing so that channelInactive fires only when this call moved the
            // socket from connected to disconnected.
            boolean wasActive = transport.isConnected();
            try {
                // 关闭底层socket连接
                transport.close();
                closeFuture.setSuccess();
            } catch (Throwable t) {
                closeFuture.setFailure(t);
            } finally {
                // 触发channelInactive回调
                if (wasActive && !transport.isConnected()) {
                    SocketErrors.executeSafely(pipeline.getEventLoop(), new Runnable() {
                        @Override
                        public final void run() {
                            AppMethodBeat.i(81733);
                            pipelineOf(NioChannel.this).fireChannelInactive();
                            AppMethodBeat.o(81733);
                        }
                    });
                }
                selectionKey.cancel();
            }
        }
        AppMethodBeat.o(81765);
    }

    @Override
    public boolean isOpen() {
        AppMethodBeat.i(81747);
        boolean isOpen = transport.isOpen();
        AppMethodBeat.o(81747);
        return isOpen;
    }

    @Override
    public void register(SparseArray<Object> options) throws IOException {
        AppMethodBeat.i(81755);
        transport.applyOptions(options);
        boolean registered = false;
        // The registered flag marks that the selector was already rebuilt once. The first
        // CancelledKeyException triggers rebuildSelector and a retry; a second one is rethrown.
        do {
            try {
                selectionKey = transport.register(pipeline.getEventLoop().getSelector(), this);
                AppMethodBeat.o(81755);
                return;
            } catch (CancelledKeyException ex) {
                if (!registered) {
                    pipeline.getEventLoop().rebuildSelector();
                    registered = true;
                } else {
                    AppMethodBeat.o(81755);
                    throw ex;
                }
            }
        } while (true);
    }

    @Override
    public void flush() {
        AppMethodBeat.i(81758);
        pipeline.fireFlush();
        AppMethodBeat.o(81758);
    }

    @Override
    public ChannelFuture write(Object message) {
        AppMethodBeat.i(81760);
        ChannelFuture future = pipeline.write(message);
        AppMethodBeat.o(81760);
        return future;
    }

    @Override
    public SocketConnection getTransport() {
        return transport;
    }

    @Override
    public SelectionKey getSelectionKey() {
        return selectionKey;
    }

    @Override
    public ChannelPipeline getPipeline() {
        return pipeline;
    }

    public void setSelectionKey(SelectionKey selectionKey) {
        this.selectionKey = selectionKey;
    }

    /**
     * 读取消息
     */
    public void read() {
        AppMethodBeat.i(81752);
        boolean closed = false;
        // Each pass reads into a fresh 1024-byte buffer, since every filled buffer is handed to
        // the pipeline. The loop continues only while a read fills the buffer and fewer than 16
        // reads were made, so one call handles at most 16 KiB. For example, reads of 1024, 1024
        // and 300 bytes fire three channel reads and stop at the short one.
        int maxReadTimes = 16;
        int readTimes = 0;
        try {
            int size;
            do {
                ByteBuffer buffer = ByteBuffer.allocate(1024);
                size = transport.read(buffer);
                // Zero means nothing more is available right now; a negative count is treated as
                // the peer closing the stream.
                if (size <= 0) {
                    if (size < 0) closed = true;
                    break;
                } else {
                    // 收到一个消息，投递至Handler进行处理
                    pipeline.fireChannelRead(buffer);
                }
            } while (size >= 1024 && ++readTimes < maxReadTimes);

            // 发送ReadComplete事件
            pipeline.fireReadComplete();

            // 对端关闭了连接，尝试关闭本地连接
            if (closed && transport.isOpen()) {
                pipeline.fireFlush();
            }
        } catch (Throwable t) {
            // Read-complete is still fired on failure, so handlers see the end of this read batch
            // before the exception.
            pipeline.fireReadComplete();
            // 传递事件
            pipeline.fireExceptionCaught(t);

            // socket异常，尝试关闭本地连接
            if (transport.isOpen() && (closed || t instanceof IOException)) {
                pipeline.fireFlush();
            }
        }
        AppMethodBeat.o(81752);
    }

    public static ChannelPipeline pipelineOf(NioChannel channel) {
        return channel.pipeline;
    }
}
