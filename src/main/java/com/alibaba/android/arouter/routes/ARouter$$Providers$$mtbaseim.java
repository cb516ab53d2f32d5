package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.bx.baseim.login.AutoLoginServiceImpl;

import java.util.Map;

/**
 * Providers of the mtbaseim module by the interface they serve, for
 * ARouter.getInstance().navigation(Interface.class). Path and group keep the casing the group
 * table is keyed by.
 */
public class ARouter$$Providers$$mtbaseim implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.velvatra.imservice.AutoLoginService", RouteMeta.build(RouteType.PROVIDER, AutoLoginServiceImpl.class, "/autoLogin/service", "autoLogin", null, -1, -2147483648));
  }
}
