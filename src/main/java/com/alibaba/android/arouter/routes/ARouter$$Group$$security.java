/*
 * Registers one provider route, /security/service, that resolves to SecurityServiceImpl, between a
 * pair of calls that share id 119968.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.security.SecurityServiceImpl;

import java.util.Map;

public class ARouter$$Group$$security implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(119968);
    // Calling loadInto twice on the same map leaves one entry, because put overwrites the
    // RouteMeta stored earlier under this key.
    atlas.put("/security/service", RouteMeta.build(RouteType.PROVIDER, SecurityServiceImpl.class, "/security/service", "security", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(119968);
  }
}
