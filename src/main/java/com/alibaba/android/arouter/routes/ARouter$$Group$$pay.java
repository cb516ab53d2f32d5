package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.h5.openapi.pay.H5PayActivity;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(145603);
    // Key "/pay/webGame" differs only in case from the stored path "/pay/webgame"; keep both in
    // step when editing.
    atlas.put("/pay/webGame", RouteMeta.build(RouteType.ACTIVITY, H5PayActivity.class, "/pay/webgame", "pay", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(145603);
  }
}
