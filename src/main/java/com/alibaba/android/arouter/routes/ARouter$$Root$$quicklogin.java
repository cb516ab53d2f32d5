/*
 * Registers the quick-login module's one route group, "quick", with the router; the put is wrapped
 * between AppMethodBeat.i and AppMethodBeat.o calls that share the same id.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$quicklogin implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(1364);
        routes.put("quick", ARouter$$Group$$quick.class);
        AppMethodBeat.o(1364);
    }
}
