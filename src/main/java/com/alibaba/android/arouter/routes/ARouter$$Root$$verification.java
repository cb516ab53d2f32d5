/*
 * Puts one group, "verification", which matches the class suffix, and its group class into the
 * caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$verification implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(69797);
        // Only the class literal goes in; nothing is instantiated or loaded here.
        routes.put("verification", ARouter$$Group$$verification.class);
        AppMethodBeat.o(69797);
    }
}
