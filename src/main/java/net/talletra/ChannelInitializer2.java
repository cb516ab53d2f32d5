package net.talletra;

public interface ChannelInitializer2 {
    void initPipeline(ChannelPipeline2 pipeline);
}
