/*
 * Adds one ACTIVITY route for ActionViewWakeActivity to the caller's map under the group
 * "container". The key "/container/actionViewWake" is mixed case, while the RouteMeta stores
 * "/container/actionviewwake", so the map key and the stored path differ.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.st.container.external.ActionViewWakeActivity;

import java.util.Map;

public class ARouter$$Group$$container implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(119670);
    atlas.put("/container/actionViewWake", RouteMeta.build(RouteType.ACTIVITY, ActionViewWakeActivity.class, "/container/actionviewwake", "container", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(119670);
  }
}
