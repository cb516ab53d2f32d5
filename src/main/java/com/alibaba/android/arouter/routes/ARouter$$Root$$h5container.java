/*
 * Registers three groups, "h5", "pay" and "webpage", each mapped to its own group class, in the
 * map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$h5container implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(145613);
        // Each key points to a different group class, and no two keys share one.
        routes.put("h5", ARouter$$Group$$h5.class);
        routes.put("pay", ARouter$$Group$$pay.class);
        routes.put("webpage", ARouter$$Group$$webpage.class);
        AppMethodBeat.o(145613);
    }
}
