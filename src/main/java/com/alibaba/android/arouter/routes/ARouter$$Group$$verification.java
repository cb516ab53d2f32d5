/*
 * Registers one activity route, /verification/start, whose RouteMeta carries a three-entry
 * parameter map filled by a double-brace HashMap initializer.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.verification.StartVerifyActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$verification implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(69792);
    // ext, verifyType and scene all map to code 8; the initializer's call pair uses id 69790,
    // nested inside the method's pair on 69792.
    atlas.put("/verification/start", RouteMeta.build(RouteType.ACTIVITY, StartVerifyActivity.class, "/verification/start", "verification", new HashMap<String, Integer>() {{AppMethodBeat.i(69790); put("ext", 8); put("verifyType", 8); put("scene", 8); AppMethodBeat.o(69790); }}, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(69792);
  }
}
