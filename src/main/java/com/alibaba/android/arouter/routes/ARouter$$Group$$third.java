/*
 * Registers one provider route, /third/miit, which resolves to MiitMdidTrunk, with key, path and
 * group in matching case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.application.init.MiitMdidTrunk;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Group$$third implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(30672);
    // There is no parameter map, and put overwrites any earlier entry under /third/miit in the
    // same map.
    atlas.put("/third/miit", RouteMeta.build(RouteType.PROVIDER, MiitMdidTrunk.class, "/third/miit", "third", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(30672);
  }
}
