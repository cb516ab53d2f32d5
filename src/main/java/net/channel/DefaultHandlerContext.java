/*
 * Wraps any handler in a pipeline node and derives the node's direction flags from the interfaces
 * the handler implements.
 */
package net.channel;

import com.bx.soraka.trace.core.AppMethodBeat;

import net.handler.ChannelHandler;
import net.handler.InboundHandler;
import net.handler.OutboundHandler;

/**
 * 默认处理器上下文环境
 */
public final class DefaultHandlerContext extends HandlerContext {

    public ChannelHandler handler;

    public DefaultHandlerContext(ChannelPipeline pipeline, ChannelHandler handler) {
        // A handler implementing both InboundHandler and OutboundHandler is found by searches in
        // both directions; one implementing neither is skipped by both.
        super(pipeline, handler instanceof InboundHandler, handler instanceof OutboundHandler);
        AppMethodBeat.i(81703);
        this.handler = handler;
        AppMethodBeat.o(81703);
    }

    @Override
    public final ChannelHandler getHandler() {
        return handler;
    }
}
