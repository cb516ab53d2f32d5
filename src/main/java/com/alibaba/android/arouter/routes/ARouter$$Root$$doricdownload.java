/*
 * Puts the single group key "doricdownload" and its class into the passed map, between the
 * AppMethodBeat i and o calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$doricdownload implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(932);
        // Only the class object is stored; the group is not instantiated here.
        routes.put("doricdownload", ARouter$$Group$$doricdownload.class);
        AppMethodBeat.o(932);
    }
}
