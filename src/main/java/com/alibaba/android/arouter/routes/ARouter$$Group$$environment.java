/*
 * Adds one PROVIDER route, /environment/service, backed by STEnvironmentService, to the atlas
 * passed in. Its key and its stored path are the same string, and it passes null because it
 * declares no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.daltedex.andoridclient.STEnvironmentService;

import java.util.Map;

public class ARouter$$Group$$environment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(1349);
    atlas.put("/environment/service", RouteMeta.build(RouteType.PROVIDER, STEnvironmentService.class, "/environment/service", "environment", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(1349);
  }
}
