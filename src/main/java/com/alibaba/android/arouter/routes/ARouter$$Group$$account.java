/*
 * Adds one PROVIDER route, "/account/service", to the caller's map under the group "account", with
 * no parameter map, a priority of -1 and Integer.MIN_VALUE as the extra value. A second put with
 * the same key would replace this entry, since Map.put overwrites.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.daltedex.andoridclient.STAccountService;

import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(1394);
    atlas.put("/account/service", RouteMeta.build(RouteType.PROVIDER, STAccountService.class, "/account/service", "account", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(1394);
  }
}
