/*
 * Registers one group, "share", by mapping that name to its group class in the map passed to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$share implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(8088);
        // The key equals the suffix, and routes name "share" as their group.
        routes.put("share", ARouter$$Group$$share.class);
        AppMethodBeat.o(8088);
    }
}
