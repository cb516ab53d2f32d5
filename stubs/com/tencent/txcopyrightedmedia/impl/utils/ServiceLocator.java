// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): its internal service registry (only the scheduler is asked for).
package com.tencent.txcopyrightedmedia.impl.utils;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {
    public static final String SCHEDULER = "scheduler";
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private final Map<String, Object> services = new HashMap<>();

    private ServiceLocator() {
        services.put(SCHEDULER, new ThreadPoolManager());
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public synchronized Object get(String name) {
        return services.get(name);
    }
}
