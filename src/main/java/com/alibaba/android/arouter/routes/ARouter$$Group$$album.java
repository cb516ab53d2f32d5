/*
 * Adds the two ACTIVITY routes of the "album" group to the caller's map; only the record route
 * declares extras, and the browse route passes null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.album.ui.activity.ImageBrowserActivity;
import com.bx.album.ui.activity.RecordVideoActivity;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$album implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(128193);
    atlas.put("/album/browse", RouteMeta.build(RouteType.ACTIVITY, ImageBrowserActivity.class, "/album/browse", "album", null, -1, Integer.MIN_VALUE));
    // The record route declares two extras with different codes, "sourceType" with 8 and
    // "isFromPublish" with 0, so the two names are recorded differently and are not
    // interchangeable.
    atlas.put("/album/record", RouteMeta.build(RouteType.ACTIVITY, RecordVideoActivity.class, "/album/record", "album", new HashMap<String, Integer>() {{AppMethodBeat.i(128190); put("sourceType", 8); put("isFromPublish", 0); AppMethodBeat.o(128190); }}, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(128193);
  }
}
