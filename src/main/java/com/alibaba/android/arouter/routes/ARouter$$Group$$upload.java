/*
 * Registers one activity route, /upload/demo, which resolves to UploadDemoActivity, with no
 * parameters, between calls that share id 25507.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.fileupload.UploadDemoActivity;

import java.util.Map;

public class ARouter$$Group$$upload implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(25507);
    // Key and stored path are identical, so lookups by key and reads of the RouteMeta path agree.
    atlas.put("/upload/demo", RouteMeta.build(RouteType.ACTIVITY, UploadDemoActivity.class, "/upload/demo", "upload", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(25507);
  }
}
