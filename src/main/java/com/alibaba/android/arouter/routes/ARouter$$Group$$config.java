/*
 * Adds one PROVIDER route, "/config/service", backed by BxConfigService, to the caller's map under
 * the group "config". It is a separate key from "/configte/service", which the "configte" group
 * registers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.core.serviceimp.BxConfigService;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Group$$config implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(10348);
    atlas.put("/config/service", RouteMeta.build(RouteType.PROVIDER, BxConfigService.class, "/config/service", "config", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(10348);
  }
}
