/*
 * Tells ARouter which class serves IIMUserSettingService, so navigation by that interface creates
 * IMUserSettingServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.bx.im.impl.IMUserSettingServiceImpl;

import java.util.Map;

/**
 * Providers of the mtim module by the interface they serve, for
 * ARouter.getInstance().navigation(Interface.class).
 */
public class ARouter$$Providers$$mtim implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keyed by the interface's full name. Its route "/service/userSetting" sits in group
    // "service", with priority -1 and extras Integer.MIN_VALUE.
    providers.put("com.bx.baseim.util.IIMUserSettingService", RouteMeta.build(RouteType.PROVIDER, IMUserSettingServiceImpl.class, "/service/userSetting", "service", null, -1, -2147483648));
  }
}
