/*
 * Adds a single PROVIDER route, "/amap/location", to the caller's map under the group "amap". The
 * key and the stored path are identical because the path is already lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.amap.AmapLocationServiceImp;

import java.util.Map;

public class ARouter$$Group$$amap implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(34450);
    atlas.put("/amap/location", RouteMeta.build(RouteType.PROVIDER, AmapLocationServiceImp.class, "/amap/location", "amap", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(34450);
  }
}
