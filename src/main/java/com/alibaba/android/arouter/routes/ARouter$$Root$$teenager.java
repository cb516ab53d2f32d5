package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$teenager implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(11158);
        // The key "lanlavo" differs from the suffix "teenager"; paths must name "lanlavo" as their
        // group.
        routes.put("lanlavo", ARouter$$Group$$lanlavo.class);
        AppMethodBeat.o(11158);
    }
}
