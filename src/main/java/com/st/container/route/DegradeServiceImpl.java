/*
 * Recovers navigations that ARouter could not match by reading the original link from the "raw"
 * query parameter of the lost postcard and rewriting it onto a known route path. onLost drives the
 * flow: rewriteUri maps scheme and host to a path and may attach extras to the postcard,
 * resolveSpecialHostPath handles plugin-style hosts, and extractGroupFromPath derives the route
 * group or shows a toast when the path is malformed. The "raw" and "debuggable" parameters are the
 * ones PathReplaceServiceImpl appends when it wraps a path into "/st/route".
 */
package com.st.container.route;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.lux2.LuxToast;

import res.Strings;

@Route(path = "/matrix/degrade")
public class DegradeServiceImpl implements DegradeService {

    static {
        AppMethodBeat.i(124766);
        AppMethodBeat.o(124766);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void onLost(Context context, Postcard postcard) {
        AppMethodBeat.i(124762);

        // The postcard's URI is preferred; without one, the path string itself is parsed so that
        // "/st/route?raw=..." still yields its query.
        Uri uri;
        String rawUri;
        if (postcard.getUri() != null) {
            uri = postcard.getUri();
            rawUri = uri.getQueryParameter("raw");
            // Turns ARouter debug mode back on when the wrapping step recorded it as on, since
            // PathReplaceServiceImpl switches it off by reflection while wrapping.
            if ("true".equals(uri.getQueryParameter("debuggable"))) {
                ARouter.openDebug();
            }
        } else {
            uri = Uri.parse(postcard.getPath());
            rawUri = uri.getQueryParameter("raw");
            if ("true".equals(uri.getQueryParameter("debuggable"))) {
                ARouter.openDebug();
            }
        }
        // With no raw link there is nothing to rewrite, and the lost navigation is dropped.
        if (!TextUtils.isEmpty(rawUri)) {
            uri = Uri.parse(rawUri);
            Uri rewritedUri = rewriteUri(postcard, context, uri);
            if (rewritedUri != null) {
                String path = rewritedUri.getPath();
                if (extractGroupFromPath(path) == null) {
                    AppMethodBeat.o(124762);
                    return;
                }
                // Only the wrapper groups "betaapp" and "st" are replaced; a postcard already in
                // another group keeps it while its path and URI change.
                if ("betaapp".equals(postcard.getGroup()) || "st".equals(postcard.getGroup())) {
                    postcard.setGroup(extractGroupFromPath(path));
                }
                postcard.setPath(path);
                postcard.setUri(rewritedUri);
                postcard.navigation(context);
            }
        }
        AppMethodBeat.o(124762);
    }

    public final Uri rewriteUri(Postcard postcard, Context context, Uri uri){
        AppMethodBeat.i(124764);
        try {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if ("st".equals(scheme) || "betaapp".equals(scheme) || "ypp".equals(scheme)
                    || "xiaoxingqiu".equals(scheme) || "acmeapp".equals(scheme) || "yuer".equals(scheme)) {
                if ("npage".equals(host)) {
                    AppMethodBeat.o(124764);
                    return uri;
                } else if ("webpage".equals(host)) {
                    if ("1".equals(uri.getQueryParameter("useGameScheme"))) {
                        postcard.withString("gameName", uri.getQueryParameter("gameName"));
                        postcard.withString("gameKey", uri.getQueryParameter("url"));
                        postcard.withString("yppHideNavBar", uri.getQueryParameter("yppHideNavBar"));
                        AppMethodBeat.o(124764);
                        return uri.buildUpon()
                                .path("/game/open")
                                .build();
                    }
                    String hiddenNavigation = uri.getQueryParameter("isHideNavigation");
                    //游戏type参数为game时，必须传递iscanshare和0参数
                    if ("game".equals(uri.getQueryParameter("type"))) {
                        postcard.withBoolean("iscanshare", true);
                        postcard.withInt("0", 0);
                    }
                    // The flag is true only when isHideNavigation is exactly "1"; a missing
                    // parameter gives false.
                    postcard.withBoolean("hiddenNavigation", "1".equals(hiddenNavigation));
                    AppMethodBeat.o(124764);
                    return uri.buildUpon()
                            .path("/webpage/entry")
                            .build();
                } else if ("plugin".equals(host) || "acmeapp.example".equals(host)) {
                    String rewritePath = resolveSpecialHostPath(postcard, context, uri);
                    if (TextUtils.isEmpty(rewritePath)) {
                        AppMethodBeat.o(124764);
                        return null;
                    }
                    AppMethodBeat.o(124764);
                    return uri.buildUpon().path(rewritePath).build();
                }
            } else if ("http".equals(scheme) || "https".equals(scheme)) {
                postcard.withString("url", uri.toString());
                AppMethodBeat.o(124764);
                return uri.buildUpon().fragment("")
                        .scheme("st")
                        .authority("npage")
                        .path("/webpage/entry")
                        .build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(124764);
        return uri;
    }

    public final String resolveSpecialHostPath(Postcard postcard, Context context, Uri uri) {
        AppMethodBeat.i(124763);
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            path = uri.getHost();
        }
        if (TextUtils.isEmpty(path)) {
            path = "";
        }
        if ("/BXSettingPage".equals(path)) {
            AppMethodBeat.o(124763);
            return "/about/setting";
        } else if ("/RechargeService".equals(path)) {
            postcard.withString("type", uri.getQueryParameter("rechargeType"));
            AppMethodBeat.o(124763);
            return "/wallet/recharge";
        }
        AppMethodBeat.o(124763);
        return "";
    }

    /**
     * Returns the first path segment, so "/wallet/recharge" gives "wallet". A path without a
     * second slash such as "/about" makes indexOf return -1, so substring throws and is caught;
     * that case, an empty segment from "//x", or a path not starting with "/" all show the
     * invalid-route toast and return null.
     */
    public final String extractGroupFromPath(String path) {
        AppMethodBeat.i(124765);
        if (TextUtils.isEmpty(path) || !path.startsWith("/")) {
            LuxToast.showText(LuxResourcesKt.getFormattedString(Strings.invalidRouteFormat, path));
        } else {
            try {
                String group = path.substring(1, path.indexOf("/", 1));
                if (!TextUtils.isEmpty(group)) {
                    AppMethodBeat.o(124765);
                    return group;
                }
                LuxToast.showText(LuxResourcesKt.getFormattedString(Strings.invalidRouteFormat, path));
            } catch (Exception e) {
                e.printStackTrace();
                LuxToast.showText(LuxResourcesKt.getFormattedString(Strings.invalidRouteFormat, path));
                AppMethodBeat.o(124765);
                return null;
            }
            AppMethodBeat.o(124765);
            return null;
        }
        AppMethodBeat.o(124765);
        return null;
    }
}
