/*
 * Registers the group "serialization" and its class in the map handed to loadInto; the key differs
 * from the "router" suffix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$router implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(63799);
        // Overwrites any class already mapped to this key.
        routes.put("serialization", ARouter$$Group$$serialization.class);
        AppMethodBeat.o(63799);
    }
}
