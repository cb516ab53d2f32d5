/*
 * Puts one group, "config", into the caller's map; it is the only entry this root contributes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$mtcore implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(10355);
        // If another root also puts "config" into the same map, whichever put runs later wins.
        routes.put("config", ARouter$$Group$$config.class);
        AppMethodBeat.o(10355);
    }
}
