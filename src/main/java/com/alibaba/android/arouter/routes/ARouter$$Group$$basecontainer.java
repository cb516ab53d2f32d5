/*
 * Adds one PROVIDER route, "/basecontainer/bxshare", backed by ShareServiceImpl, to the caller's
 * map under the group "basecontainer". It declares no extras and is given priority -1 and
 * Integer.MIN_VALUE as the extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.st.container.route.ShareServiceImpl;

import java.util.Map;

public class ARouter$$Group$$basecontainer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(119667);
    atlas.put("/basecontainer/bxshare", RouteMeta.build(RouteType.PROVIDER, ShareServiceImpl.class, "/basecontainer/bxshare", "basecontainer", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(119667);
  }
}
