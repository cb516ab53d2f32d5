/*
 * Base node of a pipeline's doubly linked handler chain. Each node carries inbound and outbound
 * flags. Inbound lookups walk forward through next, and outbound lookups walk backward through
 * prev, skipping nodes that lack the matching flag.
 */
package net.channel;

import net.handler.ChannelHandler;
import net.handler.InboundHandler;
import net.handler.OutboundHandler;

/**
 * 处理器上下文环境
 */
public abstract class HandlerContext {
    // 处理链单项链表，下一个结点
    public volatile HandlerContext next;
    // 处理链单项链表，上一个结点
    public volatile HandlerContext prev;

    // 是否是入站的
    public boolean inbound;
    // 是否是出站的
    public boolean outbound;
    // 所属的处理链
    public ChannelPipeline pipeline;

    public HandlerContext(ChannelPipeline pipeline, boolean inbound, boolean outbound) {
        this.pipeline = pipeline;
        this.inbound = inbound;
        this.outbound = outbound;
    }

    public abstract ChannelHandler getHandler();

    public final Channel getChannel() {
        return pipeline.getChannel();
    }

    public final HandlerContext getNext() {
        return next;
    }

    // 沿next方向找到第一个inbound的上下文handler结点
    public final HandlerContext findNextInbound() {
        // The walk starts from next, not this node, so the caller itself is never returned; null
        // means no inbound node lies ahead.
        HandlerContext ctx = next;
        while (ctx != null) {
            if (ctx.inbound) return ctx;
            ctx = ctx.next;
        }
        return null;
    }

    // 沿prev方向找到第一个outbound的上下文handler结点
    public final HandlerContext findPrevOutbound() {
        HandlerContext ctx = prev;
        while (ctx != null) {
            if (ctx.outbound) return ctx;
            ctx = ctx.prev;
        }
        return null;
    }

    /**
     * Returns the handler of the next inbound node, not this node's own handler. The cast relies
     * on the inbound flag matching the handler type, as DefaultHandlerContext sets it.
     */
    public final InboundHandler getInboundHandler() {
        HandlerContext ctx = findNextInbound();
        if (ctx == null) return null;
        else return (InboundHandler) ctx.getHandler();
    }

    public final OutboundHandler getOutboundHandler() {
        HandlerContext ctx = findPrevOutbound();
        if (ctx == null) return null;
        else return (OutboundHandler) ctx.getHandler();
    }
}
