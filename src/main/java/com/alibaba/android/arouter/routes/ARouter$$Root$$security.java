/*
 * Puts the single group "security", whose key matches the class suffix, and its group class into
 * the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$security implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(119979);
        // Only the class literal is stored; no instance is made here.
        routes.put("security", ARouter$$Group$$security.class);
        AppMethodBeat.o(119979);
    }
}
