/*
 * Puts two groups, "imagepicker" and "mediaPick", with their classes into the caller's map; both
 * come from this one root.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$imagepicker implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(131539);
        routes.put("imagepicker", ARouter$$Group$$imagepicker.class);
        // Case matters, so "mediaPick" and an all-lowercase spelling would be separate keys.
        routes.put("mediaPick", ARouter$$Group$$mediaPick.class);
        AppMethodBeat.o(131539);
    }
}
