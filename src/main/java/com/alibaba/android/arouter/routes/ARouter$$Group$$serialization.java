/*
 * Registers the provider route /serialization/fastjson, which resolves to JsonServiceImpl, with
 * matching key, path and group and no parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.router.JsonServiceImpl;

import java.util.Map;

public class ARouter$$Group$$serialization implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(63784);
    // Each call builds a fresh RouteMeta, so a repeated loadInto stores a new object rather than
    // reusing the earlier one.
    atlas.put("/serialization/fastjson", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/serialization/fastjson", "serialization", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(63784);
  }
}
