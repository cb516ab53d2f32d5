/*
 * Maps the short group name "hm" to its group class in the caller's map; it is this root's only
 * entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$nimlib implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(15496);
        // The key is matched by exact string equality.
        routes.put("hm", ARouter$$Group$$hm.class);
        AppMethodBeat.o(15496);
    }
}
