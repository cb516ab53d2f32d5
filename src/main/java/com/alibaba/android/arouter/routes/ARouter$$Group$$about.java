/*
 * Registers the eight routes of the "about" group into a map supplied by the caller: seven
 * ACTIVITY screens and one FRAGMENT. Each entry is keyed by a mixed-case path, while the RouteMeta
 * inside carries that path in lower case with the group name "about", so a lookup in this map must
 * use the key exactly as written.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.aboutme.activity.AboutUsActivity;
import com.mt.aboutme.activity.EditUserInfoActivity;
import com.mt.aboutme.activity.PermissionSettingActivity;
import com.mt.aboutme.activity.UserInfoActivity;
import com.mt.aboutme.setting.CommonSettingActivity;
import com.mt.aboutme.setting.NetDiagnoseActivity;
import com.mt.aboutme.setting.SettingActivity;

import java.util.HashMap;
import java.util.Map;

import aboutme.MineFragment;

public class ARouter$$Group$$about implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The numbered calls open and close the body as a matching pair, and each anonymous HashMap
    // initializer below has its own nested pair with a different number.
    AppMethodBeat.i(143480);
    atlas.put("/about/aboutUs", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/about/aboutus", "about", null, -1, Integer.MIN_VALUE));
    // The parameter map is an anonymous HashMap subclass filled by its initializer block;
    // "pageKey" is the only extra declared for this route, recorded with the code 8.
    atlas.put("/about/commonSetting", RouteMeta.build(RouteType.ACTIVITY, CommonSettingActivity.class, "/about/commonsetting", "about", new HashMap<String, Integer>() {{AppMethodBeat.i(143466); put("pageKey", 8); AppMethodBeat.o(143466); }}, -1, Integer.MIN_VALUE));
    atlas.put("/about/editInfo", RouteMeta.build(RouteType.ACTIVITY, EditUserInfoActivity.class, "/about/editinfo", "about", null, -1, Integer.MIN_VALUE));
    // This is the only FRAGMENT route in the group, and its class comes from the package aboutme
    // rather than the com.mt.aboutme packages of the other destinations.
    atlas.put("/about/mine", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/about/mine", "about", null, -1, Integer.MIN_VALUE));
    atlas.put("/about/netDiagnose", RouteMeta.build(RouteType.ACTIVITY, NetDiagnoseActivity.class, "/about/netdiagnose", "about", null, -1, Integer.MIN_VALUE));
    atlas.put("/about/permission", RouteMeta.build(RouteType.ACTIVITY, PermissionSettingActivity.class, "/about/permission", "about", null, -1, Integer.MIN_VALUE));
    atlas.put("/about/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/about/setting", "about", null, -1, Integer.MIN_VALUE));
    // Four extras share the code 8 here; a new extra needs its own put inside the initializer
    // block, before the closing call.
    atlas.put("/about/userinfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/about/userinfo", "about", new HashMap<String, Integer>() {{AppMethodBeat.i(143473); put("uid", 8); put("showNumber", 8); put("nickname", 8); put("avatar", 8); AppMethodBeat.o(143473); }}, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(143480);
  }
}
