/*
 * Links handler contexts in a doubly linked list between a fixed head and tail and drives socket
 * events through them on one event loop. Inbound events start at the head and go to the first
 * inbound handler. Writes, flushes and connects start at the tail and look back toward the head. A
 * connect first registers the channel, then lets the initializer add handlers, then connects. A
 * connect that does not finish at once parks its future in connectFuture with a timeout task until
 * close() or failPendingConnect settles it.
 */
package net.channel;

import android.os.SystemClock;
import android.util.SparseArray;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.net.socket.SocketErrors;
import net.handler.ChannelHandler;
import net.handler.EventLoop;
import net.handler.InboundHandler;
import net.handler.OutboundHandler;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;

/**
 * 处理链
 *
 */
public final class ChannelPipeline {
    public Channel channel;
    public EventLoop eventLoop;
    /**
     * Head and tail are sentinels: handlers are always spliced in between them, so tail.prev is
     * the last handler added, or the head when there are none.
     */
    public HeadContext headContext;
    public TailContext tailContext;

    /**
     * Future of a connect still in progress; while it is non-null a second connect fails at once,
     * and completePendingConnect or close() clears it.
     */
    public ChannelFuture connectFuture;
    /**
     * Connect timeout scheduled by doConnect; close() and fireChannelInactive cancel and clear it,
     * and a new pending connect replaces it.
     */
    public ScheduledTask timeoutTask;

    public ChannelPipeline(Channel channel, EventLoop eventLoop) {
        AppMethodBeat.i(81661);
        this.channel = channel;
        this.eventLoop = eventLoop;
        this.headContext = new HeadContext(this);
        this.tailContext = new TailContext(this);
        // Linking head to tail here gives addHandler a list it can splice into without null
        // checks.
        this.headContext.next = tailContext;
        this.tailContext.prev = headContext;
        AppMethodBeat.o(81661);
    }

    /**
     * 往处理链末尾追加一个Handler结点
     */
    public final void addHandler(ChannelHandler handler) {
        AppMethodBeat.i(81663);
        HandlerContext handlerContext = new DefaultHandlerContext(this, handler);
        // The handler is told before it is linked in, so during handlerAdded it cannot yet be
        // reached by walking the chain.
        handler.handlerAdded(handlerContext);

        // add last attach handler
        handlerContext.next = tailContext;
        // Splices the new context just before the tail: with head<->A<->tail, adding B gives
        // head<->A<->B<->tail, so handlers keep the order they were added in.
        handlerContext.prev = tailContext.prev;
        tailContext.prev.next = handlerContext;
        tailContext.prev = handlerContext;
        AppMethodBeat.o(81663);
    }

    /**
     * 执行socket连接操作，在ChannelPipeline内部很多操作是使用eventLoop.execute()的异步方式来执行的，通过execute可进入异步队列，保证同一个Pipeline的事件操作在同一个线程执行
     */
    public final ChannelFuture connect(final String host, final int port, final SparseArray<Object> options, final ChannelInitializer initializer, final long connectTimeout) {
        AppMethodBeat.i(81664);
        // Returned at once and settled later on the event loop thread, so callers must wait on it
        // rather than assume a connection.
        final ChannelFuture future = new ChannelFuture(channel);
        // 将执行体推入事件循环队列，由事件循环线程进行异步执行，此处可以异步执行下面的连接操作
        eventLoop.execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(81621);
                // A future still in connectFuture means an earlier connect has not finished; the
                // new one fails and the earlier one is left untouched.
                if (getPendingConnect(ChannelPipeline.this) != null) {
                    future.setFailure(new com.qiyukf.basesdk.b.b.a.b(""));
                    AppMethodBeat.o(81621);
                    return;
                }
                // Registration and handler setup must finish before doConnect, which searches the
                // chain the initializer just built for an outbound handler.
                try {
                    // 对channel进行注册
                    ChannelPipeline.registerAndInit(ChannelPipeline.this, options, initializer);
                } catch (Throwable t) {
                    // 对channel完成关闭
                    channelOf(ChannelPipeline.this).flush();
                    // The attempt stops here, so doConnect is not reached and no timeout task is
                    // scheduled.
                    future.setFailure(t);
                    AppMethodBeat.o(81621);
                    return;
                }
                // 尝试进行连接
                doConnect(ChannelPipeline.this, new InetSocketAddress(host, port), future, connectTimeout);
                AppMethodBeat.o(81621);
            }
        });
        AppMethodBeat.o(81664);
        return future;
    }

    /**
     * 触发出站执行flush操作
     */
    public final void fireFlush() {
        AppMethodBeat.i(81671);
        // Both branches call flush on the tail context's outbound handler with a fresh future that
        // the caller never sees.
        if (eventLoop.inEventLoop()) {
            // 当前在事件循环线程中，直接执行
            tailContext.getOutboundHandler().flush(new ChannelFuture(channel));
        } else {
            // 保险措施，保证这个操作一定在SocketConnection对应的EventLoop线程中运行
            SocketErrors.executeSafely(eventLoop, new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(81628);
                    tailContextOf(ChannelPipeline.this).getOutboundHandler().flush(new ChannelFuture(channelOf(ChannelPipeline.this)));
                    AppMethodBeat.o(81628);
                }
            });
        }
        AppMethodBeat.o(81671);
    }

    /**
     * Always goes through SocketErrors.executeSafely, even when already on the event loop thread,
     * and returns the future the WriteTask settles.
     */
    public final ChannelFuture write(Object message) {
        AppMethodBeat.i(81674);
        ChannelFuture future = new ChannelFuture(channel);
        WriteTask task = new WriteTask(tailContext, message, future);
        SocketErrors.executeSafely(eventLoop, task);
        AppMethodBeat.o(81674);
        return future;
    }

    /**
     * 触发Handler处理recvBuffer消息
     */
    public final void fireChannelRead(ByteBuffer message) {
        AppMethodBeat.i(81677);
        // Only the first inbound handler after the head is called; passing the buffer further is
        // up to that handler. With no inbound handler nothing is done with it.
        HandlerContext next = headContext.findNextInbound();
        if (next != null) ((InboundHandler) next.getHandler()).channelRead(message);
        AppMethodBeat.o(81677);
    }

    /**
     * 触发Handler读取工作完成
     */
    public final void fireReadComplete() {
        AppMethodBeat.i(81679);
        HandlerContext next = headContext.findNextInbound();
        if (next != null) ((InboundHandler) next.getHandler()).channelReadComplete();
        AppMethodBeat.o(81679);
    };

    /**
     * 触发Handler的异常处理事件
     */
    public final void fireExceptionCaught(Throwable t) {
        AppMethodBeat.i(81673);
        // Unlike the other fire methods, the exception goes to the head context itself rather than
        // to the first inbound handler.
        headContext.exceptionCaught(t);
        AppMethodBeat.o(81673);
    }

    /**
     * Channel关闭时，触发Handler释放资源
     */
    public final void fireChannelInactive() {
        AppMethodBeat.i(81683);
        HandlerContext next = headContext.findNextInbound();
        if (next != null) ((InboundHandler) next.getHandler()).channelInactive();
        // The timeout is cancelled after the handler is told, so a connect that dies with the
        // channel does not fire its timeout later.
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
        AppMethodBeat.o(81683);
    }

    public final Channel getChannel() {
        return channel;
    }

    public final EventLoop getEventLoop() {
        return eventLoop;
    }

    /**
     * 初始化channel 将channel注册至eventLoop,并且初始化handlers
     */
    public static void registerAndInit(ChannelPipeline pipeline, SparseArray<Object> options, ChannelInitializer initializer) throws IOException {
        AppMethodBeat.i(81694);
        // If register throws, initPipeline is not called and the exception reaches the catch in
        // connect.
        pipeline.channel.register(options);
        initializer.initPipeline(pipeline);
        AppMethodBeat.o(81694);
    }

    /**
     * 通过出站handler执行connect，未立即连上时设置连接超时任务
     */
    public static void doConnect(ChannelPipeline pipeline, SocketAddress address, ChannelFuture future, long connectTimeout) {
        AppMethodBeat.i(81696);
        // Connect is an outbound operation, so the search starts at the tail and walks back toward
        // the head.
        HandlerContext head = pipeline.tailContext.findPrevOutbound();
        if (head != null) {
            try {
                // 通过尾结点回溯执行connect
                if (((OutboundHandler) head.getHandler()).connect(address)) {
                    // 连接成功，channel关注读事件，执行完毕
                    pipeline.enableRead();
                    future.setSuccess();
                } else {
                    pipeline.connectFuture = future;
                    // An older timeout is cancelled first so at most one timeout task is held per
                    // pipeline.
                    if (pipeline.timeoutTask != null) pipeline.timeoutTask.cancel();
                    // The deadline is absolute on the elapsedRealtime clock: a 10000 ms timeout
                    // started at 50000 gives 60000, unaffected by wall-clock changes.
                    pipeline.timeoutTask = new ConnectTimeoutTask(pipeline, SystemClock.elapsedRealtime() + connectTimeout);
                    pipeline.eventLoop.schedule(pipeline.timeoutTask);
                }
            } catch (Exception e) {
                // A throw from the handler's connect fails the future directly.
                future.setFailure(e);
            }
        }
        AppMethodBeat.o(81696);
    }

    public static ChannelFuture getPendingConnect(ChannelPipeline pipeline) {
        return pipeline.connectFuture;
    }

    public final void enableRead() {
        AppMethodBeat.i(81690);
        try {
            SelectionKey key = channel.getSelectionKey();
            // An invalid key is skipped, since reading interestOps on it would throw.
            if (key.isValid()) {
                int interestOps = key.interestOps();
                // OR-ing keeps the bits already set: with OP_CONNECT (8) set, the key becomes 8 |
                // 1 = 9.
                if ((interestOps & SelectionKey.OP_READ) == 0) key.interestOps(interestOps | SelectionKey.OP_READ);
            }
        } catch (final Exception e) {
            // The failure reaches the head context from a later event loop task, not from inside
            // this call.
            eventLoop.execute(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(81645);
                    headContextOf(ChannelPipeline.this).exceptionCaught(e);
                    AppMethodBeat.o(81645);
                }
            });
            channel.flush();
        }
        AppMethodBeat.o(81690);
    }

    public static void failPendingConnect(ChannelPipeline pipeline, Throwable cause) {
        AppMethodBeat.i(81698);
        pipeline.completePendingConnect(cause);
        AppMethodBeat.o(81698);
    }

    public final void completePendingConnect(Throwable cause) {
        AppMethodBeat.i(81685);
        // connectFuture is cleared before settling, so a repeat call finds null and cannot settle
        // the same future twice.
        ChannelFuture future = connectFuture;
        connectFuture = null;

        if (future != null) {
            // A null cause means success; with no pending future the call does nothing.
            if (cause != null) {
                // 连接异常，触发exception事件
                future.setFailure(cause);
                AppMethodBeat.o(81685);
                return;
            }
            // 连接成功
            future.setSuccess();
        }
        AppMethodBeat.o(81685);
    }

    /**
     * 结束连接过程，通知连接结果，连接成功时关注读事件
     */
    public final void close() {
        AppMethodBeat.i(81668);
        try {
            // finishConnect either completes the connect or throws, and the throw becomes the
            // cause passed to completePendingConnect.
            channel.getTransport().finishConnect();
            completePendingConnect(null);
            // Read interest is added only once the transport reports it is connected.
            if (channel.getTransport().isConnected()) enableRead();
        } catch (Throwable t) {
            completePendingConnect(t);
        } finally {
            // Runs on every path, so the timeout is dropped and connectFuture cleared whether the
            // connect succeeded or failed.
            if (timeoutTask != null) {
                timeoutTask.cancel();
                timeoutTask = null;
            }
            connectFuture = null;
        }
        AppMethodBeat.o(81668);
    }

    /**
     * Static accessors let the anonymous Runnables reach pipeline fields through
     * ChannelPipeline.this.
     */
    public static Channel channelOf(ChannelPipeline pipeline) {
        return pipeline.channel;
    }

    public static TailContext tailContextOf(ChannelPipeline pipeline) {
        return pipeline.tailContext;
    }

    public static HeadContext headContextOf(ChannelPipeline pipeline) {
        return pipeline.headContext;
    }

    // 写消息任务，socket已连接时交由前一个出站Handler执行write()
    public final class WriteTask implements Runnable {

        /**
         * Nulled after run so a task object kept around holds no message or future.
         */
        public HandlerContext context;
        public Object message;
        public ChannelFuture promise;

        public WriteTask(HandlerContext context, Object message, ChannelFuture promise) {
            this.context = context;
            this.message = message;
            this.promise = promise;
        }
        @Override
        public final void run() {
            AppMethodBeat.i(81656);
            try {
                HandlerContext ctx = context;
                Object msg = message;
                ChannelFuture p = promise;
                // A disconnected transport fails the write with the error SocketErrors derives
                // from the channel, and no handler is called.
                if (!channelOf(ChannelPipeline.this).getTransport().isConnected()) {
                    // socket已关闭
                    p.setFailure(SocketErrors.resolveError(channelOf(ChannelPipeline.this)));
                } else {
                    // socket已打开
                    OutboundHandler h = ctx.getOutboundHandler();
                    // The context's outbound handler receives the message together with the
                    // future.
                    if (h != null) h.write(msg, p);
                }
            } finally {
                // Cleared in finally so this also happens when the handler throws.
                context = null;
                message = null;
                promise = null;
                AppMethodBeat.o(81656);
            }
        }
    }
}
