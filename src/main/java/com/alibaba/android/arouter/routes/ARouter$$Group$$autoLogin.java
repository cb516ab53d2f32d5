/*
 * Adds one PROVIDER route to the caller's map. Its key "/autoLogin/service" keeps a capital L,
 * while the RouteMeta stores both the path and the group as "autologin", so a lookup in this map
 * must use the mixed-case key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.baseim.login.AutoLoginServiceImpl;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Group$$autoLogin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(1149);
    atlas.put("/autoLogin/service", RouteMeta.build(RouteType.PROVIDER, AutoLoginServiceImpl.class, "/autologin/service", "autologin", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(1149);
  }
}
