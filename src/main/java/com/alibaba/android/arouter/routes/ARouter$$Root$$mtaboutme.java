/*
 * Registers three groups, "about", "aboutme" and "user", in the map passed to loadInto; none of
 * them is named "mtaboutme".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$mtaboutme implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(143499);
        // "about" and "aboutme" are separate exact keys, not one a prefix of the other.
        routes.put("about", ARouter$$Group$$about.class);
        routes.put("aboutme", ARouter$$Group$$aboutme.class);
        routes.put("user", ARouter$$Group$$user.class);
        AppMethodBeat.o(143499);
    }
}
