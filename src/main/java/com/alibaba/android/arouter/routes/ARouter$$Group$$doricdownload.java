/*
 * Fills the atlas passed to loadInto with the two activity routes of the doricdownload group. The
 * puts sit between an AppMethodBeat.i/o pair that shares one id. Neither route declares parameter
 * types, so both pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.doricdownload.view.jsbrowse.DoricJsBrowseActivity;
import com.velvatra.android.doricdownload.view.jsbrowse.DoricJsEditActivity;

import java.util.Map;

public class ARouter$$Group$$doricdownload implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(927);
    // The map key ends in briralioJsBrowse, while the stored path ends in doricjsbrowse, so a
    // lookup in this map by the stored path would not find this entry.
    atlas.put("/doricdownload/briralioJsBrowse", RouteMeta.build(RouteType.ACTIVITY, DoricJsBrowseActivity.class, "/doricdownload/doricjsbrowse", "doricdownload", null, -1, Integer.MIN_VALUE));
    atlas.put("/doricdownload/briralioJsEdit", RouteMeta.build(RouteType.ACTIVITY, DoricJsEditActivity.class, "/doricdownload/doricjsedit", "doricdownload", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(927);
  }
}
