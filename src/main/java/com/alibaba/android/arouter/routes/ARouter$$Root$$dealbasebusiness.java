/*
 * Adds the "deal" route group to the caller's group map, so ARouter can later load that group's
 * classes by name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$dealbasebusiness implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(65873);
        // Map.put replaces any class already stored under "deal".
        routes.put("deal", ARouter$$Group$$deal.class);
        AppMethodBeat.o(65873);
    }
}
