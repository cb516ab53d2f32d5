/*
 * Registers BxMediaPickerFragment as a FRAGMENT route of group imagepicker.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.imagepicker.imagepick.imagepicker.ui.imgpicker.BxMediaPickerFragment;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Group$$imagepicker implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(131527);
    // The key is already lower-case, so the path stored in the RouteMeta matches the lookup key,
    // unlike routes whose keys contain capitals.
    atlas.put("/imagepicker/selectimagefm", RouteMeta.build(RouteType.FRAGMENT, BxMediaPickerFragment.class, "/imagepicker/selectimagefm", "imagepicker", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(131527);
  }
}
