/*
 * Maps the group "zed", not the suffix "zedui", to its group class in the map handed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$zedui implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(102652);
        // The key is exact, so "zedui" would not find this group.
        routes.put("zed", ARouter$$Group$$zed.class);
        AppMethodBeat.o(102652);
    }
}
