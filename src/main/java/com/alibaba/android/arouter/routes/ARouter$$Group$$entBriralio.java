package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.doric.SongDoricCommonActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$entBriralio implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(10496);
    // Parameter codes follow ARouter's TypeKind order: 0 boolean, 3 int, 8 string. The stored
    // group is lower-case "entdoric" although the key starts with "/entBriralio".
    atlas.put("/entBriralio/commonDialog", RouteMeta.build(RouteType.ACTIVITY, SongDoricCommonActivity.class, "/entdoric/commondialog", "entdoric", new HashMap<String, Integer>() {{AppMethodBeat.i(10495); put("clickShadowDismiss", 0); put("extra", 8); put("source", 8); put("bundle", 8); put("pushType", 3); AppMethodBeat.o(10495); }}, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(10496);
  }
}
