/*
 * Registers the group "monitor" and its class in the map passed to loadInto; the key differs from
 * the class suffix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$valvono implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(52811);
        // Routes use "monitor" as their group name.
        routes.put("monitor", ARouter$$Group$$monitor.class);
        AppMethodBeat.o(52811);
    }
}
