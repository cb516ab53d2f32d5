/*
 * Registers the verification-code activity under /phone/verifyCode, with no parameter map and no
 * shared state.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.login.verifycode.VerificationCodeActivity;

import java.util.Map;

public class ARouter$$Group$$phone implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(276);
    // The key is camel-case but the path stored in the RouteMeta is /phone/verifycode, so anything
    // that reads the path back from the RouteMeta sees the lower-case form.
    atlas.put("/phone/verifyCode", RouteMeta.build(RouteType.ACTIVITY, VerificationCodeActivity.class, "/phone/verifycode", "phone", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(276);
  }
}
