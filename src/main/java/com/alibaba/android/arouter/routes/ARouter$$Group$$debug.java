/*
 * Adds the seven ACTIVITY routes of the "debug" group to the caller's map. Six of them sit under
 * "/debug/menu", while the request viewer uses "/debug/request/viewer", even though its class
 * shares a package with the request list. Only the viewer declares an extra. Every key here is
 * already lower case, so each key equals its stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.debug.menu.DebugMenuActivity;
import com.velvatra.debug.menu.apienv.SwitchApiEnvActivity;
import com.velvatra.debug.menu.mock.MockActivity;
import com.velvatra.debug.menu.request.RequestListActivity;
import com.velvatra.debug.menu.request.RequestViewerActivity;
import com.velvatra.debug.menu.scheme.SchemeActivity;
import com.velvatra.debug.menu.webview.WebViewDebugActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$debug implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(4703);
    // "/debug/menu" is a route in its own right as well as the prefix of five others. Each one is
    // a separate exact key in this map.
    atlas.put("/debug/menu", RouteMeta.build(RouteType.ACTIVITY, DebugMenuActivity.class, "/debug/menu", "debug", null, -1, Integer.MIN_VALUE));
    atlas.put("/debug/menu/apienv", RouteMeta.build(RouteType.ACTIVITY, SwitchApiEnvActivity.class, "/debug/menu/apienv", "debug", null, -1, Integer.MIN_VALUE));
    atlas.put("/debug/menu/mock", RouteMeta.build(RouteType.ACTIVITY, MockActivity.class, "/debug/menu/mock", "debug", null, -1, Integer.MIN_VALUE));
    atlas.put("/debug/menu/request", RouteMeta.build(RouteType.ACTIVITY, RequestListActivity.class, "/debug/menu/request", "debug", null, -1, Integer.MIN_VALUE));
    atlas.put("/debug/menu/scheme", RouteMeta.build(RouteType.ACTIVITY, SchemeActivity.class, "/debug/menu/scheme", "debug", null, -1, Integer.MIN_VALUE));
    atlas.put("/debug/menu/webview", RouteMeta.build(RouteType.ACTIVITY, WebViewDebugActivity.class, "/debug/menu/webview", "debug", null, -1, Integer.MIN_VALUE));
    // "requestData" is the only extra declared in this group, and its code 9 appears nowhere else
    // in these routes, where 8, 3 and 0 are used instead.
    atlas.put("/debug/request/viewer", RouteMeta.build(RouteType.ACTIVITY, RequestViewerActivity.class, "/debug/request/viewer", "debug", new HashMap<String, Integer>() {{AppMethodBeat.i(4698); put("requestData", 9); AppMethodBeat.o(4698); }}, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(4703);
  }
}
