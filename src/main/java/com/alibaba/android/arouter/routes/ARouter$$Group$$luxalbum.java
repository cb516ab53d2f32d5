/*
 * Registers the publish and record activity routes of group luxalbum. Each has a one-entry
 * parameter type map built in an anonymous HashMap initializer, traced by its own AppMethodBeat
 * pair.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.luxalbum.video.VideoPunlishActivity;
import com.bx.album.ui.activity.RecordVideoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$luxalbum implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(5787);
    // videoUrl is declared with code 8, the string code.
    atlas.put("/luxalbum/publish", RouteMeta.build(RouteType.ACTIVITY, VideoPunlishActivity.class, "/luxalbum/publish", "luxalbum", new HashMap<String, Integer>() {{AppMethodBeat.i(5774); put("videoUrl", 8); AppMethodBeat.o(5774); }}, -1, Integer.MIN_VALUE));
    // isFromPublish is declared with code 0, the boolean code. The two activities come from
    // different packages but share this group.
    atlas.put("/luxalbum/record", RouteMeta.build(RouteType.ACTIVITY, RecordVideoActivity.class, "/luxalbum/record", "luxalbum", new HashMap<String, Integer>() {{AppMethodBeat.i(5779); put("isFromPublish", 0); AppMethodBeat.o(5779); }}, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(5787);
  }
}
