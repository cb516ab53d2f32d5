/*
 * Registers six groups, from "basecontainer" to "mt", each mapped to its own group class, in the
 * map given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$stcontainer implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(119690);
        // "basecontainer" and "container" stay separate keys, and matching is exact, so neither
        // group catches the other's paths.
        routes.put("basecontainer", ARouter$$Group$$basecontainer.class);
        routes.put("container", ARouter$$Group$$container.class);
        routes.put("fragment", ARouter$$Group$$fragment.class);
        routes.put("main", ARouter$$Group$$main.class);
        routes.put("matrix", ARouter$$Group$$matrix.class);
        routes.put("mt", ARouter$$Group$$mt.class);
        AppMethodBeat.o(119690);
    }
}
