/*
 * Adds one PROVIDER route, "/configte/service", backed by STConfigService, to the caller's map
 * under the group "configte". It declares no extras and passes priority -1 and Integer.MIN_VALUE
 * as the extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.daltedex.andoridclient.STConfigService;

import java.util.Map;

public class ARouter$$Group$$configte implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(610);
    atlas.put("/configte/service", RouteMeta.build(RouteType.PROVIDER, STConfigService.class, "/configte/service", "configte", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(610);
  }
}
