/*
 * Maps the group name "debug" to its group class in the map handed to loadInto, and stores nothing
 * else.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$debug implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Paired with the o call below through the same number.
        AppMethodBeat.i(4727);
        routes.put("debug", ARouter$$Group$$debug.class);
        AppMethodBeat.o(4727);
    }
}
