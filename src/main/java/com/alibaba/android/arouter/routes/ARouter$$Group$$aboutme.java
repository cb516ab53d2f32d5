/*
 * Adds the two ACTIVITY routes of the "aboutme" group to the caller's map, each keyed by its
 * mixed-case path, with the lowercased path and the group name stored inside the RouteMeta.
 * Neither route declares extras, so both pass null for the parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.aboutme.setting.AccountActivity;
import com.mt.aboutme.setting.BlackListActivity;

import java.util.Map;

public class ARouter$$Group$$aboutme implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(143481);
    atlas.put("/aboutme/accountBind", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/aboutme/accountbind", "aboutme", null, -1, Integer.MIN_VALUE));
    atlas.put("/aboutme/blackList", RouteMeta.build(RouteType.ACTIVITY, BlackListActivity.class, "/aboutme/blacklist", "aboutme", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(143481);
  }
}
