/*
 * Turns the query part of a URL string into a Bundle of decoded string pairs, with parseUrlParams
 * first splitting off everything after url= as one raw value, and maps module ids to fixed names.
 */
package app.util7;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class UrlParamParser {

    public static Bundle parseQueryParams(@NonNull String url) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{url}, null, true, 4100, 0);
        if (patchResult.isSupported) {
            return (Bundle) patchResult.result;
        }
        AppMethodBeat.i(29127);
        Bundle params = new Bundle();
        try {
            // The last '?' starts the query, so in a?b?x=1 only x=1 is parsed.
            final int index = url.lastIndexOf("?");
            if (index >= 0) {
                final String query = url.substring(index + 1);
                if (!TextUtils.isEmpty(query)) {
                    String[] param = query.split("&");
                    for (String s : param) {
                        final int equalIndex = s.indexOf("=");
                        // Pieces with no '=', an empty key or an empty value are skipped: in
                        // x=1&y=&=2&z the only pair kept is x=1.
                        if (equalIndex <= 0 || equalIndex >= s.length() - 1) {
                            continue;
                        }

                        String key = Uri.decode(s.substring(0, equalIndex));
                        String value = Uri.decode(s.substring(equalIndex + 1));
                        // Keys and values are percent-decoded, and a repeated key keeps its last
                        // value.
                        params.putString(key, value);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception yields null here, unlike parseUrlParams, which keeps the pairs found
            // so far.
            AppMethodBeat.o(29127);
            return null;
        }
        AppMethodBeat.o(29127);
        return params;
    }

    public static Bundle parseUrlParams(@NonNull String url) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{url}, null, true, 4100, 1);
        if (patchResult.isSupported) {
            return (Bundle) patchResult.result;
        }
        AppMethodBeat.i(29130);
        Bundle result = new Bundle();
        try {
            // This is a plain substring match, so a key ending in url, such as backurl=, also
            // triggers the split.
            if (url.contains("url=")) {
                final int urlIndex = url.indexOf("url=");
                if (url.length() > urlIndex + 4) {
                    // The rest of the string is stored undecoded and cut off before query parsing:
                    // p?id=5&url=q?k=1 gives url q?k=1 and id 5.
                    final String loginUrl = url.substring(urlIndex + 4);
                    result.putString("url", loginUrl);
                }
                url = url.substring(0, urlIndex);
            }
            // Unlike parseQueryParams, the first '?' starts the query here.
            final int index = url.indexOf("?");
            if (index >= 0) {
                final String query = url.substring(index + 1);
                if (!TextUtils.isEmpty(query)) {
                    String[] param = query.split("&");
                    for (String s : param) {
                        final int equalIndex = s.indexOf("=");
                        if (equalIndex <= 0 || equalIndex >= s.length() - 1) {
                            continue;
                        }

                        String key = Uri.decode(s.substring(0, equalIndex));
                        String value = Uri.decode(s.substring(equalIndex + 1));
                        result.putString(key, value);
                    }
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(29130);
        return result;
    }

    /**
     * 根据moduleId返回moduleName
     */
    public static String getModuleName(int moduleId) {
        switch (moduleId) {
            case 4:
                return "xxqLive";
            case 2:
                return "xxqContent";
            case 3:
                return "xxqUser";
            case 5:
                return "yuerUser";
            case 6:
                return "yuerContent";
            case 11:
                return "userIdentityAuth";

            case 0:
                return "bxContent";
        }

        // Any id not listed, including 1 and negatives, maps to bxUser.
        return "bxUser";
    }
}
