package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.st.container.route.ShareServiceImpl;

import java.util.Map;

/**
 * Providers of the stcontainer module by the interface they serve, for
 * ARouter.getInstance().navigation(Interface.class).
 */
public class ARouter$$Providers$$stcontainer implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.velvatra.share.share.callback.IShareService", RouteMeta.build(RouteType.PROVIDER, ShareServiceImpl.class, "/basecontainer/bxshare", "basecontainer", null, -1, -2147483648));
  }
}
