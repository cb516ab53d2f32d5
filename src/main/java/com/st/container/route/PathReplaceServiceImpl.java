/*
 * Rewrites paths and URIs before ARouter resolves them, wrapping anything not already in route
 * form as "/st/route" with the original carried in a "raw" query parameter for DegradeServiceImpl
 * to unpack. Action-prefixed strings are stripped to their remaining path instead, and app links
 * with host "npage" pass through. Whenever it wraps while ARouter debug mode is on, it turns debug
 * mode off by reflection.
 */
package com.st.container.route;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;

import strings.StringChecks;

import java.lang.reflect.Field;

@Route(path = "/matrix/pathreplace")
public class PathReplaceServiceImpl implements PathReplaceService {

    @Override
    public String forString(String s) {
        AppMethodBeat.i(124767);

        String strippedPath = stripActionPrefix(s);
        if (!StringChecks.isEmpty(strippedPath)) {
            AppMethodBeat.o(124767);
            return strippedPath;
        } else if (!s.startsWith("/")) {
            // The debuggable flag is read before disableArouterDebug runs, so it records the
            // earlier state, which DegradeServiceImpl uses to switch debug back on.
            String uriStr =
                    Uri.parse("/st/route")
                            .buildUpon()
                            .appendQueryParameter("raw", normalizePath(s))
                            .appendQueryParameter("debuggable", String.valueOf(ARouter.debuggable()))
                            .toString();
            if (ARouter.debuggable()) {
                disableArouterDebug();
            }
            AppMethodBeat.o(124767);
            return uriStr;
        }
        AppMethodBeat.o(124767);
        return normalizePath(s);
    }

    /**
     * Returns the path unchanged.
     */
    public final String normalizePath(String path) {
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        AppMethodBeat.i(124770);
        try {
            String uriStr = uri.toString();
            String normalizePathStr = normalizePath(uriStr);
            if (!TextUtils.isEmpty(normalizePathStr)) {
                uri = Uri.parse(normalizePathStr);
            }
        } catch (Exception e) {

        }
        // Only "st" or "betaapp" links with host "npage" are returned as they are; any other URI
        // with a scheme is wrapped, and a schemeless one is kept.
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (("st".equals(scheme) || "betaapp".equals(scheme))
                && "npage".equals(host)) {
            AppMethodBeat.o(124770);
            return uri;
        }
        if (!TextUtils.isEmpty(scheme)) {
            if (ARouter.debuggable()) {
                disableArouterDebug();
            }
            // Unlike forString, no debuggable parameter is added here, so DegradeServiceImpl does
            // not reopen debug mode for links wrapped this way.
            Uri rawUri = Uri.parse("/st/route")
                    .buildUpon()
                    .appendQueryParameter("raw", uri.toString())
                    .build();
            AppMethodBeat.o(124770);
            return rawUri;
        }
        AppMethodBeat.o(124770);
        return uri;
    }

    @Override
    public void init(Context context) {

    }

    public final void disableArouterDebug() {
        AppMethodBeat.i(124768);
        try {
            // Writes the static debuggable field of ARouter's internal _ARouter class; for a
            // static field Field.set ignores its first argument, and any reflection failure is
            // only printed.
            Class cls = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field field = cls.getDeclaredField("debuggable");
            field.setAccessible(true);
            field.set(cls, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(124768);
    }
    /**
     * 剥离部分不干净的数据
     */
    public final String stripActionPrefix(String uriString) {
        AppMethodBeat.i(124772);
        if (uriString == null) {
            AppMethodBeat.o(124772);
            return "";
        }
        String[] sc = {
                "ypp://action",
                "acmeapp://action"
        };
        for (int i = 0, len = sc.length; i < len; i++) {
            String str = sc[i];
            if (uriString.startsWith(str)) {
                int n = str.length();
                if (n <= uriString.length() - 1) {
                    String sub = uriString.substring(n);
                    AppMethodBeat.o(124772);
                    return sub;
                }
            }
        }
        AppMethodBeat.o(124772);
        return "";
    }

}
