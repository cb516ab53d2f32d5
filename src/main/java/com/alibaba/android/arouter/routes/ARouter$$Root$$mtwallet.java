/*
 * Registers two groups, "mine" and "wallet", in the map passed to loadInto, each mapped to a
 * separate class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Root$$mtwallet implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        AppMethodBeat.i(29145);
        // The keys are distinct, so neither put overwrites the other.
        routes.put("mine", ARouter$$Group$$mine.class);
        routes.put("wallet", ARouter$$Group$$wallet.class);
        AppMethodBeat.o(29145);
    }
}
