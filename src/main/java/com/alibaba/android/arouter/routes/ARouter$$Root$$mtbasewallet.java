/*
 * Registers the single group "basewallet" and its class in the map handed to loadInto, between the
 * AppMethodBeat i and o calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$mtbasewallet implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(98085);
        // The key lacks the "mt" prefix of the class suffix.
        routes.put("basewallet", ARouter$$Group$$basewallet.class);
        AppMethodBeat.o(98085);
    }
}
