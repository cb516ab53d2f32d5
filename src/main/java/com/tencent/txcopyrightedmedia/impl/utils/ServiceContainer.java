/*
 * Builds the SDK's service objects from an Android Context. The controller, loader and scheduler
 * share one ContextHolder.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

import android.content.Context;

/**
 * 持有 SDK 内部的各个服务对象
 */
public final class ServiceContainer {
    private TaskScheduler scheduler;
    private final ContextHolder storage;
    public final Controller controller;
    public final Loader loader;
    public final Helper helper;
    public final NetworkMonitor network;

    public ServiceContainer(Context context) {
        storage = new ContextHolder(context);
        // The controller also receives this container, so it can reach the other services.
        controller = new Controller(storage, this);
        loader = new Loader(storage);
        helper = new Helper();
        network = new NetworkMonitor(context);
    }

    /**
     * Creates the scheduler on the first call and returns that same instance afterwards.
     */
    public final TaskScheduler getScheduler() {
        if (scheduler == null) {
            scheduler = new TaskScheduler(storage);
        }
        return scheduler;
    }
}
