package net.channel;

public interface ChannelInitializer2 {
    void initPipeline(ChannelPipeline2 pipeline);
}
