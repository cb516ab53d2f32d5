/*
 * Registers one provider route whose map key keeps the camel-case /onePush/service, while the
 * stored path and group are lower-case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.getui.TPushServiceImpl;

import java.util.Map;

public class ARouter$$Group$$onePush implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(77817);
    // Lookups into this map must use the camel-case key; the RouteMeta itself reports path
    // /onepush/service and group onepush.
    atlas.put("/onePush/service", RouteMeta.build(RouteType.PROVIDER, TPushServiceImpl.class, "/onepush/service", "onepush", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(77817);
  }
}
