/*
 * Adds the group "customerService" route table that ARouter loads when that group is first
 * navigated to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import im.session.ui.ServiceMessageActivity;

/**
 * Group "customerService": the customer-service chat (ServiceMessageActivity's @Route).
 */
public class ARouter$$Group$$customerService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Stored as an activity route with a lower-cased path, no parameter types, priority -1 and
    // extras Integer.MIN_VALUE.
    atlas.put("/customerService/startChat", RouteMeta.build(RouteType.ACTIVITY, ServiceMessageActivity.class, "/customerservice/startchat", "customerService", null, -1, Integer.MIN_VALUE));
  }
}
