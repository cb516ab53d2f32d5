/*
 * Registers two groups, "entBriralio" and "singRoom", into the map given to loadInto; neither is
 * named after the class suffix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$entsongroom implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(10511);
        // Group keys are compared as exact, case-sensitive strings, so "entBriralio" must match
        // exactly.
        routes.put("entBriralio", ARouter$$Group$$entBriralio.class);
        routes.put("singRoom", ARouter$$Group$$singRoom.class);
        AppMethodBeat.o(10511);
    }
}
