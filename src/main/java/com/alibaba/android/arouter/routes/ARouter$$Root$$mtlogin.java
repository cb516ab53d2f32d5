/*
 * Adds the groups "login" and "phone" with their classes to the caller's map, both in one loadInto
 * call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$mtlogin implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(280);
        // This is an exact-match key, so a route must name "login" as its group.
        routes.put("login", ARouter$$Group$$login.class);
        routes.put("phone", ARouter$$Group$$phone.class);
        AppMethodBeat.o(280);
    }
}
