package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the app module's groups (its account, config, environment and device-id providers),
 * which no other root lists.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("account", ARouter$$Group$$account.class);
        routes.put("configte", ARouter$$Group$$configte.class);
        routes.put("environment", ARouter$$Group$$environment.class);
        routes.put("third", ARouter$$Group$$third.class);
    }
}
