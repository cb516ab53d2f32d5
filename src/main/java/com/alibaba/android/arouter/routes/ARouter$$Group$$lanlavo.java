/*
 * Adds the two lanlavo activity routes to the path-to-RouteMeta map the router passes in, one put
 * per path; for both, the key and the stored path are the same string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.teenager.TeenagerModeActivity;
import com.mt.teenager.TeenagerPasswordActivity;

import java.util.Map;

/**
 * Two activity routes in group "lanlavo"; neither declares parameters, so both pass null for the
 * parameter map.
 */
public class ARouter$$Group$$lanlavo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Opens with id 11156 and closes with the same id after the last put, so both route entries
    // sit between the pair.
    AppMethodBeat.i(11156);
    atlas.put("/lanlavo/password", RouteMeta.build(RouteType.ACTIVITY, TeenagerPasswordActivity.class, "/lanlavo/password", "lanlavo", null, -1, Integer.MIN_VALUE));
    atlas.put("/lanlavo/status", RouteMeta.build(RouteType.ACTIVITY, TeenagerModeActivity.class, "/lanlavo/status", "lanlavo", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(11156);
  }
}
