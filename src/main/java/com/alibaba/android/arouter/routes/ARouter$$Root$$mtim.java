/*
 * Registers two groups, "message" and "service", each with its own group class, in the map passed
 * to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$mtim implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(99044);
        // The order of the two puts does not matter, since the keys differ.
        routes.put("message", ARouter$$Group$$message.class);
        routes.put("service", ARouter$$Group$$service.class);
        AppMethodBeat.o(99044);
    }
}
