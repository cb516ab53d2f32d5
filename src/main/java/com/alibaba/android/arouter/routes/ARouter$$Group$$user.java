/*
 * Registers four activity routes in group user into the router's map. Two of them carry one-entry
 * parameter maps built by double-brace HashMap initializers, each with its own call pair (ids
 * 143482 and 143483) inside the method's pair on id 143492.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.aboutme.activity.EditGenderActivity;
import com.mt.aboutme.activity.EditNicknameActivity;
import com.mt.aboutme.activity.RelationActivity;
import com.mt.aboutme.remark.RemarkActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(143492);
    // The key /user/editGender differs in case from the stored path /user/editgender; gender maps
    // to code 3, the same code the singRoom gender route uses.
    atlas.put("/user/editGender", RouteMeta.build(RouteType.ACTIVITY, EditGenderActivity.class, "/user/editgender", "user", new HashMap<String, Integer>() {{AppMethodBeat.i(143482); put("gender", 3); AppMethodBeat.o(143482); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/editName", RouteMeta.build(RouteType.ACTIVITY, EditNicknameActivity.class, "/user/editname", "user", new HashMap<String, Integer>() {{AppMethodBeat.i(143483); put("name", 8); AppMethodBeat.o(143483); }}, -1, Integer.MIN_VALUE));
    // relationship and remark are already lower-case, so their keys and paths match.
    atlas.put("/user/relationship", RouteMeta.build(RouteType.ACTIVITY, RelationActivity.class, "/user/relationship", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/remark", RouteMeta.build(RouteType.ACTIVITY, RemarkActivity.class, "/user/remark", "user", null, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(143492);
  }
}
