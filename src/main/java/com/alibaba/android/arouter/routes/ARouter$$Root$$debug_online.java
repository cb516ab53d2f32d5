/*
 * Registers one group, "debug_online", by putting its name and group class into the caller's map
 * inside loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$debug_online implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(820);
        // The key keeps its underscore, so a route's group must spell it identically to match.
        routes.put("debug_online", ARouter$$Group$$debug_online.class);
        AppMethodBeat.o(820);
    }
}
