/*
 * Chain node at the start of the pipeline that acts as its outbound endpoint, turning connect,
 * write and flush into calls on the channel's SocketConnection or on the channel itself. It is
 * outbound only, so forward inbound searches never stop at it, while backward outbound searches
 * can end here.
 */
package net.channel;

import com.bx.soraka.trace.core.AppMethodBeat;

import net.handler.ChannelHandler;
import net.handler.OutboundHandler;
import net.connection.SocketConnection;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.ByteBuffer;

/**
 * 头结点，处理链起点，也是出站处理Handler，用于执行Channel的连接、写、冲刷任务
 */
public final class HeadContext extends HandlerContext implements OutboundHandler {

    public HeadContext(ChannelPipeline pipeline) {
        super(pipeline, false, true);
    }

    @Override
    public final void exceptionCaught(Throwable cause) {
        // 传递至下一个结点的handler
        AppMethodBeat.i(81717);
        // Forwards only one step, to the directly following node, whether or not that node's
        // handler is inbound.
        if (next != null && next.getHandler() != null) {
            next.getHandler().exceptionCaught(cause);
        }
        AppMethodBeat.o(81717);
    }

    @Override
    public final void flush(ChannelFuture future) {
        AppMethodBeat.i(81713);
        // 关闭连接
        pipeline.getChannel().close();
        AppMethodBeat.o(81713);
    }

    @Override
    public final boolean connect(SocketAddress address) throws IOException {
        AppMethodBeat.i(81712);
        boolean connected = getTransport().connect(address);
        AppMethodBeat.o(81712);
        return connected;
    }

    @Override
    public final void write(Object message, ChannelFuture future) {
        AppMethodBeat.i(81715);
        // 传输的数据转发至SocketConnection写入写缓存队列
        if (message instanceof ByteBuffer) {
            getTransport().enqueueWrite((ByteBuffer) message, future);
        } else {
            // The future is failed here instead of an exception being thrown, so the writer learns
            // of the rejection through its listeners.
            future.setFailure(new UnsupportedOperationException("Only ByteBuffer is supported"));
        }
        AppMethodBeat.o(81715);
    }

    @Override
    public final ChannelHandler getHandler() {
        return this;
    }

    @Override
    public final void handlerAdded(HandlerContext ctx) {

    }

    /**
     * Looks the transport up through the channel on each call rather than caching it.
     */
    public final SocketConnection getTransport() {
        AppMethodBeat.i(81719);
        SocketConnection transport = pipeline.getChannel().getTransport();
        AppMethodBeat.o(81719);
        return transport;
    }
}
