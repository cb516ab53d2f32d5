/*
 * Adds one ACTIVITY route, "/bximage/preview", to the caller's map under the group "bximage". It
 * declares no extras, so the parameter map is null, and the key equals the stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.album.ui.preview.NewImageGalleryActivity;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Group$$bximage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(128194);
    atlas.put("/bximage/preview", RouteMeta.build(RouteType.ACTIVITY, NewImageGalleryActivity.class, "/bximage/preview", "bximage", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(128194);
  }
}
