/*
 * Adds HMServiceImpl to the atlas as a PROVIDER route keyed /hm/service in group hm, with no
 * parameter types and a stored path equal to its key. A later put with the same key into the same
 * map would replace this entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.nimlib.hm.HMServiceImpl;

import java.util.Map;

public class ARouter$$Group$$hm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(15484);
    atlas.put("/hm/service", RouteMeta.build(RouteType.PROVIDER, HMServiceImpl.class, "/hm/service", "hm", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(15484);
  }
}
