package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.h5.openapi.pay.H5PayActivity;

import java.util.Map;

/**
 * Group "pay" of the root h5container: the H5 game pay screen (H5PayActivity's @Route).
 */
public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/webGame", RouteMeta.build(RouteType.ACTIVITY, H5PayActivity.class, "/pay/webGame", "pay", null, -1, Integer.MIN_VALUE));
  }
}
