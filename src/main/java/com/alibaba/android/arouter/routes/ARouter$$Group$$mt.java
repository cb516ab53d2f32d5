/*
 * Registers one provider route, /mt/pretreatment, which the router resolves to the
 * PretreatmentServiceImpl class rather than to a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.st.container.route.PretreatmentServiceImpl;

import java.util.Map;

public class ARouter$$Group$$mt implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(119685);
    // PROVIDER marks the destination as a service implementation; ACTIVITY and FRAGMENT are the
    // other route types used in these groups.
    atlas.put("/mt/pretreatment", RouteMeta.build(RouteType.PROVIDER, PretreatmentServiceImpl.class, "/mt/pretreatment", "mt", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(119685);
  }
}
