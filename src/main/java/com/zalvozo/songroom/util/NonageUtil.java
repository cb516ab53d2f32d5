/*
 * Builds an alert route address from a server-supplied string map and opens it through ARouter,
 * and picks the identity page address for the current app type and environment. getAuthUrl chooses
 * among four constant addresses by calling isBIXIN and reading the debug flag of
 * EnvironmentService. The class holds no mutable state.
 */
package com.zalvozo.songroom.util;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.main.EntRoomModule;
import com.google.gson.internal.LinkedTreeMap;
import com.velvatra.environment.EnvironmentService;

public class NonageUtil {

    public static final String BIXINAUTHURL_RELEASE = "https://h5.brand-a.example/brand-a/identity/index#/";
    public static final String BIXINAUTHURL_TEST = "https://test-h5.brand-a.example/brand-a/identity/index#/";
    public static final String YUERAUTHURL_RELEASE = "https://h5.brand-b.example/brand-b/identity/index#/";
    public static final String YUERAUTHURL_TEST = "https://test-h5.brand-b.example/brand-b/identity/index#/";

    public static void setNonageAlert(LinkedTreeMap<String, String> linkedTreeMap) {
        AppMethodBeat.i(23760);
        // A null map opens nothing. Missing keys become empty strings, so all six query parameters
        // are always present, with each value URL-encoded.
        if (linkedTreeMap != null) {
            String tip = linkedTreeMap.containsKey("tip") ? linkedTreeMap.get("tip") : "";
            String msg = linkedTreeMap.containsKey("msg") ? linkedTreeMap.get("msg") : "";
            String leftBtnMsg = linkedTreeMap.containsKey("leftBtnMsg") ? linkedTreeMap.get("leftBtnMsg") : "";
            String rightBtnMsg = linkedTreeMap.containsKey("rightBtnMsg") ? linkedTreeMap.get("rightBtnMsg") : "";
            String leftBtnScheme = linkedTreeMap.containsKey("leftBtnScheme") ? linkedTreeMap.get("leftBtnScheme") : "";
            String rightBtnScheme = linkedTreeMap.containsKey("rightBtnScheme") ? linkedTreeMap.get("rightBtnScheme") : "";
            // Keys are fixed and appended in a fixed order. Only the values pass through
            // Uri.encode, so characters such as & or = inside a message cannot split the query.
            String builder = "yuer://npage/zed/alert?" +
                    "tip=" + Uri.encode(tip) +
                    "&msg=" + Uri.encode(msg) +
                    "&leftBtnMsg=" + Uri.encode(leftBtnMsg) +
                    "&rightBtnMsg=" + Uri.encode(rightBtnMsg) +
                    "&leftBtnScheme=" + Uri.encode(leftBtnScheme) +
                    "&rightBtnScheme=" + Uri.encode(rightBtnScheme);
            ARouter.getInstance().build(builder).navigation();
        }
        AppMethodBeat.o(23760);
    }

    public static String getAuthUrl() {
        AppMethodBeat.i(23756);
        String url = "";
        // This is a two-by-two choice: the app type picks the address family, and the debug flag
        // picks the test or release host.
        if (isBIXIN()) {
            url = EnvironmentService.getInstance().isDebug() ? BIXINAUTHURL_TEST : BIXINAUTHURL_RELEASE;
        } else {
            url = EnvironmentService.getInstance().isDebug() ? YUERAUTHURL_TEST : YUERAUTHURL_RELEASE;
        }
        AppMethodBeat.o(23756);
        return url;
    }

    public static boolean isBIXIN() {
        AppMethodBeat.i(23763);
        // Any app type other than BX counts as the other family in getAuthUrl.
        boolean isbixin = EntRoomModule.getAppType() == EntRoomModule.AppType.BX;
        AppMethodBeat.o(23763);
        return isbixin;
    }
}
