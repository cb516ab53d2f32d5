/*
 * Maps the group "onePush" to its class; routes must name this registered key, not the "getui"
 * suffix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$getui implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(77825);
        // A second put under "onePush" would replace this class.
        routes.put("onePush", ARouter$$Group$$onePush.class);
        AppMethodBeat.o(77825);
    }
}
