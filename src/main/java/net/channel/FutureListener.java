/*
 * Callback that ChannelFuture invokes with itself once an operation completes.
 */
package net.channel;

public interface FutureListener {
    public void operationComplete(ChannelFuture future);
}
