package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.st.container.route.DegradeServiceImpl;
import com.st.container.route.PathReplaceServiceImpl;
import com.st.container.route.PretreatmentServiceImpl;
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
    // The link rewriting of group "matrix": app links ("st://webpage?...") become their screens' routes.
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/matrix/pathreplace", "matrix", null, -1, -2147483648));
    // The pretreatment of every navigation (group "mt"): the IM route interceptor (group creation, chat page stack).
    providers.put("com.alibaba.android.arouter.facade.service.PretreatmentService", RouteMeta.build(RouteType.PROVIDER, PretreatmentServiceImpl.class, "/mt/pretreatment", "mt", null, -1, -2147483648));
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/matrix/degrade", "matrix", null, -1, -2147483648));
  }
}
