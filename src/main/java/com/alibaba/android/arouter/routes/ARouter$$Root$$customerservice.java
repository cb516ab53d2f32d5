/*
 * Hands the router one entry, the group name "customerService" mapped to this module's group
 * class, so paths in that group can be resolved by name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Root of the customer-service module: its one group. */
public class ARouter$$Root$$customerservice implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("customerService", ARouter$$Group$$customerService.class);
    }
}
