/*
 * Registers VideoEditActivity as an ACTIVITY route of the mediaPick group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.imagepicker.imagepick.video.VideoEditActivity;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Map;

public class ARouter$$Group$$mediaPick implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(131530);
    // The key keeps its capitals, while the stored path and the group are lower-cased to
    // /mediapick/videopreview and mediapick, so the stored group differs from the key's first
    // segment.
    atlas.put("/mediaPick/videoPreview", RouteMeta.build(RouteType.ACTIVITY, VideoEditActivity.class, "/mediapick/videopreview", "mediapick", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(131530);
  }
}
