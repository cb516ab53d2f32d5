/*
 * Maps the one group "upload" to its class in the caller's map, between AppMethodBeat calls that
 * share a number.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$upload implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(25508);
        // Replaces any earlier class stored under "upload".
        routes.put("upload", ARouter$$Group$$upload.class);
        AppMethodBeat.o(25508);
    }
}
