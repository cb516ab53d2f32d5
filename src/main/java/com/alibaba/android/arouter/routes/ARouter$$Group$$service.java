/*
 * Registers the provider route /service/userSetting, which resolves to IMUserSettingServiceImpl,
 * under a camel-case key whose stored path is lower-case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.im.impl.IMUserSettingServiceImpl;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(99031);
    // Example: the map entry is keyed "/service/userSetting", but its RouteMeta carries path
    // "/service/usersetting" and group "service".
    atlas.put("/service/userSetting", RouteMeta.build(RouteType.PROVIDER, IMUserSettingServiceImpl.class, "/service/usersetting", "service", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(99031);
  }
}
