/*
 * Registers one activity route whose RouteMeta carries a one-entry parameter map, built by a
 * double-brace HashMap initializer.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.daltedex.andoridclient.h5.SharePanelActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(8079);
    // The anonymous HashMap subclass runs its initializer, with its own call pair on id 8075,
    // while it is constructed, before RouteMeta.build runs; it maps shareModel to code 9.
    atlas.put("/share/pannelactivity", RouteMeta.build(RouteType.ACTIVITY, SharePanelActivity.class, "/share/pannelactivity", "share", new HashMap<String, Integer>() {{AppMethodBeat.i(8075); put("shareModel", 9); AppMethodBeat.o(8075); }}, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(8079);
  }
}
