/*
 * Registers two PROVIDER routes in group matrix: DegradeServiceImpl under /matrix/degrade and
 * PathReplaceServiceImpl under /matrix/pathreplace.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.st.container.route.DegradeServiceImpl;
import com.st.container.route.PathReplaceServiceImpl;

import java.util.Map;

public class ARouter$$Group$$matrix implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(119682);
    atlas.put("/matrix/degrade", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/matrix/degrade", "matrix", null, -1, Integer.MIN_VALUE));
    // Both keys are already lower-case, so each stored path equals its key, and neither route
    // declares parameters. Because the keys differ, the two puts can be swapped without changing
    // the map.
    atlas.put("/matrix/pathreplace", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/matrix/pathreplace", "matrix", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(119682);
  }
}
