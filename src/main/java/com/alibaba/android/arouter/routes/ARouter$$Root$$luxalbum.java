/*
 * Registers the one group "luxalbum", whose key matches the class suffix, by storing its group
 * class in the given map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$luxalbum implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(5795);
        // Only the class literal goes in; loading the group's routes is left to whoever reads the
        // map.
        routes.put("luxalbum", ARouter$$Group$$luxalbum.class);
        AppMethodBeat.o(5795);
    }
}
