/*
 * Maps the group "autoLogin" to its class in the caller's map; routes use that name, not
 * "mtbaseim".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$mtbaseim implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(1152);
        // Replaces any earlier class under this key.
        routes.put("autoLogin", ARouter$$Group$$autoLogin.class);
        AppMethodBeat.o(1152);
    }
}
