/*
 * Registers the ten singRoom routes, nine activities and one fragment, into the router's map.
 * Every key keeps the camel-case prefix /singRoom, while each stored path and the group argument
 * use lower-case singroom. Routes with named parameters get a fresh double-brace HashMap of
 * name-to-code entries. Each of those initializers is bracketed by its own call pair, with ids
 * 10497 to 10503, nested inside the method's pair on id 10504.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.module.edituserinfo.EditNameActivity;
import com.zalvozo.songroom.module.edituserinfo.EntsEditUserInfoActivity;
import com.zalvozo.songroom.module.edituserinfo.UserGenderActivity;
import com.zalvozo.songroom.module.home.EntSongRoomHomeFragment;
import com.zalvozo.songroom.module.invite.InviteCodeActivity;
import com.zalvozo.songroom.module.match.MatchActivity;
import com.zalvozo.songroom.module.more.EntMoreRoomActivity;
import com.zalvozo.songroom.module.result.PkResultActivity;
import com.zalvozo.songroom.module.room.EntSongRoomActivity;
import com.zalvozo.songroom.module.signup.SignUpSuccessActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$singRoom implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(10504);
    // Two parameters, name and editTipString, share code 8, and the anonymous map is built anew on
    // each loadInto call.
    atlas.put("/singRoom/editName", RouteMeta.build(RouteType.ACTIVITY, EditNameActivity.class, "/singroom/editname", "singroom", new HashMap<String, Integer>() {{AppMethodBeat.i(10497); put("name", 8); put("editTipString", 8); AppMethodBeat.o(10497); }}, -1, Integer.MIN_VALUE));
    atlas.put("/singRoom/editUserInfo", RouteMeta.build(RouteType.ACTIVITY, EntsEditUserInfoActivity.class, "/singroom/edituserinfo", "singroom", null, -1, Integer.MIN_VALUE));
    // The gender route declares gender with code 3 and editable with code 0, so a lookup yields a
    // two-entry parameter map.
    atlas.put("/singRoom/gender", RouteMeta.build(RouteType.ACTIVITY, UserGenderActivity.class, "/singroom/gender", "singroom", new HashMap<String, Integer>() {{AppMethodBeat.i(10498); put("gender", 3); put("editable", 0); AppMethodBeat.o(10498); }}, -1, Integer.MIN_VALUE));
    // This is the only FRAGMENT route in the group, and it declares no parameters.
    atlas.put("/singRoom/home", RouteMeta.build(RouteType.FRAGMENT, EntSongRoomHomeFragment.class, "/singroom/home", "singroom", null, -1, Integer.MIN_VALUE));
    atlas.put("/singRoom/inviteCode", RouteMeta.build(RouteType.ACTIVITY, InviteCodeActivity.class, "/singroom/invitecode", "singroom", null, -1, Integer.MIN_VALUE));
    atlas.put("/singRoom/loadRoom", RouteMeta.build(RouteType.ACTIVITY, EntSongRoomActivity.class, "/singroom/loadroom", "singroom", new HashMap<String, Integer>() {{AppMethodBeat.i(10499); put("isCreate", 0); put("roomId", 8); AppMethodBeat.o(10499); }}, -1, Integer.MIN_VALUE));
    // Example: /singRoom/match stores three entries in the RouteMeta's parameter map: raceId to 8,
    // raceCatType to 3 and match_result to 9.
    atlas.put("/singRoom/match", RouteMeta.build(RouteType.ACTIVITY, MatchActivity.class, "/singroom/match", "singroom", new HashMap<String, Integer>() {{AppMethodBeat.i(10500); put("raceId", 8); put("raceCatType", 3); put("match_result", 9); AppMethodBeat.o(10500); }}, -1, Integer.MIN_VALUE));
    atlas.put("/singRoom/moreRoom", RouteMeta.build(RouteType.ACTIVITY, EntMoreRoomActivity.class, "/singroom/moreroom", "singroom", new HashMap<String, Integer>() {{AppMethodBeat.i(10501); put("catId", 8); AppMethodBeat.o(10501); }}, -1, Integer.MIN_VALUE));
    // raceId, round and session all use code 8; raceId also appears in the match and signUpSuccess
    // routes with the same code.
    atlas.put("/singRoom/pkResult", RouteMeta.build(RouteType.ACTIVITY, PkResultActivity.class, "/singroom/pkresult", "singroom", new HashMap<String, Integer>() {{AppMethodBeat.i(10502); put("raceId", 8); put("round", 8); put("session", 8); AppMethodBeat.o(10502); }}, -1, Integer.MIN_VALUE));
    atlas.put("/singRoom/signUpSuccess", RouteMeta.build(RouteType.ACTIVITY, SignUpSuccessActivity.class, "/singroom/signupsuccess", "singroom", new HashMap<String, Integer>() {{AppMethodBeat.i(10503); put("raceId", 8); AppMethodBeat.o(10503); }}, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(10504);
  }
}
