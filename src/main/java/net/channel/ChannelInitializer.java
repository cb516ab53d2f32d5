/*
 * Fills a pipeline with handlers once its channel is registered.
 */
package net.channel;

public interface ChannelInitializer {
    void initPipeline(ChannelPipeline pipeline);
}
