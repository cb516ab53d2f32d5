/*
 * Fills the atlas with eight activity routes of the login group. Each put is keyed by a camel-case
 * path, while its RouteMeta stores the lower-case form: for example, key /login/forgetPassword
 * stores /login/forgetpassword. Six routes pass null parameter types. perfectUserInfo and
 * thirdAuth pass anonymous HashMaps whose initializers run their own AppMethodBeat pairs. Every
 * key is distinct, so the order of the puts has no effect on the resulting map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.login.login.AuthorizedLoginActivity;
import com.mt.login.login.LoginHomeActivity;
import com.mt.login.login.NewLoginActivity;
import com.mt.login.login.NewSimLoginActivity;
import com.mt.login.password.NewForgetPasswordActivity;
import com.mt.login.password.ResetPasswrodActivity;
import com.mt.login.password.SetLoginPasswrodActivity;
import com.mt.login.perfetchinfo.PerfectUserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AppMethodBeat.i(275);
    // The key and the stored path coincide here because the key has no capitals.
    atlas.put("/login/entry", RouteMeta.build(RouteType.ACTIVITY, NewLoginActivity.class, "/login/entry", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/forgetPassword", RouteMeta.build(RouteType.ACTIVITY, NewForgetPasswordActivity.class, "/login/forgetpassword", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/home", RouteMeta.build(RouteType.ACTIVITY, LoginHomeActivity.class, "/login/home", "login", null, -1, Integer.MIN_VALUE));
    // Both declared parameters, pageName and unionType, carry code 8, the string code.
    atlas.put("/login/perfectUserInfo", RouteMeta.build(RouteType.ACTIVITY, PerfectUserInfoActivity.class, "/login/perfectuserinfo", "login", new HashMap<String, Integer>() {{AppMethodBeat.i(270); put("pageName", 8); put("unionType", 8); AppMethodBeat.o(270); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/resetPassword", RouteMeta.build(RouteType.ACTIVITY, ResetPasswrodActivity.class, "/login/resetpassword", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/setPassword", RouteMeta.build(RouteType.ACTIVITY, SetLoginPasswrodActivity.class, "/login/setpassword", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/sim", RouteMeta.build(RouteType.ACTIVITY, NewSimLoginActivity.class, "/login/sim", "login", null, -1, Integer.MIN_VALUE));
    // Only appCode is declared, with string code 8, and the stored path drops the capital A of
    // thirdAuth.
    atlas.put("/login/thirdAuth", RouteMeta.build(RouteType.ACTIVITY, AuthorizedLoginActivity.class, "/login/thirdauth", "login", new HashMap<String, Integer>() {{AppMethodBeat.i(272); put("appCode", 8); AppMethodBeat.o(272); }}, -1, Integer.MIN_VALUE));
    AppMethodBeat.o(275);
  }
}
