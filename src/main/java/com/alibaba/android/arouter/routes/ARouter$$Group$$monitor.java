/*
 * Registers a single activity route, /monitor/register, whose key, path and group name all agree,
 * with no parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.app.imagemonitor.RegisterActivity;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Group$$monitor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(52810);
    // Priority -1 and extra Integer.MIN_VALUE are the same values every route in these group
    // classes carries.
    atlas.put("/monitor/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/monitor/register", "monitor", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(52810);
  }
}
