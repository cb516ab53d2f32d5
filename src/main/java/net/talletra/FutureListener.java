package net.talletra;

public interface FutureListener {
    public void operationComplete(ChannelFuture future);
}
