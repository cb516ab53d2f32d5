package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.h5.MtH5Activity;

import java.util.Map;

/**
 * Group "webpage" of the root h5container: the H5 container screen (MtH5Activity's @Route).
 */
public class ARouter$$Group$$webpage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/webpage/entry", RouteMeta.build(RouteType.ACTIVITY, MtH5Activity.class, "/webpage/entry", "webpage", null, -1, Integer.MIN_VALUE));
  }
}
