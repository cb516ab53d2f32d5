/*
 * Adds the four PROVIDER routes of the "deal" group to the caller's map, none of them with
 * declared extras. Every key keeps its capitals, such as "/deal/h5EventTransfer", while the stored
 * path is the lowercased form, such as "/deal/h5eventtransfer".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.deal.business.bus.impl.H5EventTransferBusTrunk;
import com.bx.deal.business.bus.impl.H5PluginRegistrantTrunk;
import com.bx.deal.business.bus.impl.PathReplaceBusTrunk;
import com.bx.deal.business.bus.impl.PluginDegradeBusTrunk;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Group$$deal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(65867);
    atlas.put("/deal/h5EventTransfer", RouteMeta.build(RouteType.PROVIDER, H5EventTransferBusTrunk.class, "/deal/h5eventtransfer", "deal", null, -1, Integer.MIN_VALUE));
    atlas.put("/deal/h5PluginRegistrant", RouteMeta.build(RouteType.PROVIDER, H5PluginRegistrantTrunk.class, "/deal/h5pluginregistrant", "deal", null, -1, Integer.MIN_VALUE));
    // This key contains a digit, "pathReplace4String"; lowering the case leaves the 4 untouched,
    // which gives the stored path "/deal/pathreplace4string".
    atlas.put("/deal/pathReplace4String", RouteMeta.build(RouteType.PROVIDER, PathReplaceBusTrunk.class, "/deal/pathreplace4string", "deal", null, -1, Integer.MIN_VALUE));
    atlas.put("/deal/pluginDegrade", RouteMeta.build(RouteType.PROVIDER, PluginDegradeBusTrunk.class, "/deal/plugindegrade", "deal", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(65867);
  }
}
