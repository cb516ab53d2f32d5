/*
 * Reads the app's manifest meta-data bundle through PackageManager, caches it in a static field,
 * and looks up string values in it with a caller-supplied fallback. getMetaString goes through
 * getMetaData, so the first lookup fills the cache and later lookups reuse it.
 */
package com.velvatra.doric.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class PackageUtils {
    public static Bundle metaData;

    public static Bundle getMetaData(Context context) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{context}, null, true, 3578, 0);
        if (patchResult.isSupported) {
            return (Bundle) patchResult.result;
        }
        AppMethodBeat.i(121720);
        // The cache is filled only while it is null; if the lookup throws, the exception is
        // swallowed, metaData stays null and the next call tries again.
        if (metaData == null) {
            try {
                metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (Exception e) {
            }
        }
        Bundle bundle = metaData;
        AppMethodBeat.o(121720);
        return bundle;
    }

    public static String getMetaString(Context context, String name, String defaultValue) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{context, name, defaultValue}, null, true, 3578, 1);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(121721);
        Bundle bundle = getMetaData(context);
        String string = bundle != null ? bundle.getString(name) : null;
        // A missing bundle, an absent key or an empty value all fall back to defaultValue; for
        // example, a stored value of "" returns defaultValue rather than "".
        if (!TextUtils.isEmpty(string)) {
            AppMethodBeat.o(121721);
            return string;
        }

        AppMethodBeat.o(121721);
        return defaultValue;
    }
}
