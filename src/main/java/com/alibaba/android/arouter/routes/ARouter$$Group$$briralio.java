/*
 * Adds three routes of the "briralio" group to the caller's map: two ACTIVITY routes and one
 * FRAGMENT route, all with declared extras. The dialog route accepts a four-key subset of the
 * container route's extras, namely "extra", "alias", "source" and "bundle", and records them with
 * the same codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.doric.common.YPPDoricContainerActivity;
import com.velvatra.doric.common.YPPDoricContainerDialogFragment;
import com.velvatra.doric.common.YPPDoricDevActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$briralio implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(115606);
    // Eleven extras are declared here, six with the code 8 and five with the code 3. Each key has
    // exactly one put in the initializer block, and a repeated put would simply overwrite the
    // earlier code.
    atlas.put("/briralio/container", RouteMeta.build(RouteType.ACTIVITY, YPPDoricContainerActivity.class, "/briralio/container", "briralio", new HashMap<String, Integer>() {{AppMethodBeat.i(115590); put("enableImmersive", 3); put("inputMode", 3); put("extra", 8); put("alias", 8); put("source", 8); put("hideNavBar", 3); put("yppHideNavBar", 3); put("pageId", 8); put("containerBackgroundColor", 8); put("bundle", 8); put("disableBack", 3); AppMethodBeat.o(115590); }}, -1, Integer.MIN_VALUE));
    // A key added to the container route's extras does not reach this map on its own; the dialog
    // keeps only these four unless its own initializer block is edited.
    atlas.put("/briralio/container/dialog", RouteMeta.build(RouteType.FRAGMENT, YPPDoricContainerDialogFragment.class, "/briralio/container/dialog", "briralio", new HashMap<String, Integer>() {{AppMethodBeat.i(115594); put("extra", 8); put("alias", 8); put("source", 8); put("bundle", 8); AppMethodBeat.o(115594); }}, -1, Integer.MIN_VALUE));
    // This takes exactly the same extras as "/briralio/container". A key added to one map has to be
    // added to the other by hand to keep them aligned.
    atlas.put("/briralio/dev", RouteMeta.build(RouteType.ACTIVITY, YPPDoricDevActivity.class, "/briralio/dev", "briralio", new HashMap<String, Integer>() {{AppMethodBeat.i(115598); put("enableImmersive", 3); put("inputMode", 3); put("extra", 8); put("alias", 8); put("source", 8); put("hideNavBar", 3); put("yppHideNavBar", 3); put("pageId", 8); put("containerBackgroundColor", 8); put("bundle", 8); put("disableBack", 3); AppMethodBeat.o(115598); }}, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(115606);
  }
}
