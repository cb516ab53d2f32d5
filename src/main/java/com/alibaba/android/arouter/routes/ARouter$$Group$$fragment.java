/*
 * Registers DynamicFragment as a FRAGMENT route under /fragment/dynamic in the group fragment. The
 * key equals the stored path, and the parameter map argument is null because no parameter types
 * are declared.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

import dynamic.DynamicFragment;

public class ARouter$$Group$$fragment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(119673);
    atlas.put("/fragment/dynamic", RouteMeta.build(RouteType.FRAGMENT, DynamicFragment.class, "/fragment/dynamic", "fragment", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(119673);
  }
}
