/*
 * Registers SharePanelActivity under /h5/share as the only activity route of group h5, with one
 * typed parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.daltedex.andoridclient.h5.SharePanelActivity;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$h5 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(145601);
    // The parameter map is an anonymous HashMap subclass whose instance initializer runs its own
    // AppMethodBeat pair. shareModel gets type code 9, which is none of the boolean, int or string
    // codes used for the other groups.
    atlas.put("/h5/share", RouteMeta.build(RouteType.ACTIVITY, SharePanelActivity.class, "/h5/share", "h5", new HashMap<String, Integer>() {{AppMethodBeat.i(145597); put("shareModel", 9); AppMethodBeat.o(145597); }}, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(145601);
  }
}
