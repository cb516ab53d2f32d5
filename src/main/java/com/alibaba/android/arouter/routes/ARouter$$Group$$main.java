/*
 * Adds MainActivity as the only route of group main: an ACTIVITY keyed /main/entry, with an
 * identical stored path and no parameter types, placed between an AppMethodBeat.i/o pair that
 * shares one id.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.st.container.MainActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(119677);
    atlas.put("/main/entry", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/entry", "main", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(119677);
  }
}
