/*
 * Registers one provider route, /quick/login, that resolves to OneKeyLoginTrunk; key, path and
 * group agree in case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.login.quick.OneKeyLoginTrunk;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Group$$quick implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(1363);
    // The values -1 and Integer.MIN_VALUE fill the priority and extra slots, as in every other
    // entry of these groups.
    atlas.put("/quick/login", RouteMeta.build(RouteType.PROVIDER, OneKeyLoginTrunk.class, "/quick/login", "quick", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(1363);
  }
}
