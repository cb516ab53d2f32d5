/*
 * Adds one ACTIVITY route, "/capture/camera", for CaptureActivity to the caller's map under the
 * group "capture". It declares no extras and passes priority -1 and Integer.MIN_VALUE as the extra
 * value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.media.materialcamera.CaptureActivity;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Group$$capture implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(111096);
    atlas.put("/capture/camera", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/capture/camera", "capture", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(111096);
  }
}
