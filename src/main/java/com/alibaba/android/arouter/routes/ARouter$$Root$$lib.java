package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$lib implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(115612);
        // Keys match exactly, not as prefixes, so "briralio" stays distinct from "doricdownload" and
        // "entBriralio".
        routes.put("briralio", ARouter$$Group$$briralio.class);
        AppMethodBeat.o(115612);
    }
}
