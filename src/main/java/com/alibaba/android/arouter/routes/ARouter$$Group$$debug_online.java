/*
 * Adds one PROVIDER route, "/debug_online/service", backed by DebugServiceImpl, under the group
 * "debug_online". The underscore is kept in both the key and the stored path, so the two are
 * identical.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.debug.online.debug.DebugServiceImpl;

import java.util.Map;

public class ARouter$$Group$$debug_online implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(818);
    atlas.put("/debug_online/service", RouteMeta.build(RouteType.PROVIDER, DebugServiceImpl.class, "/debug_online/service", "debug_online", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(818);
  }
}
