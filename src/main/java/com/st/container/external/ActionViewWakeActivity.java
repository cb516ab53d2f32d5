/*
 * Handles an incoming view intent by passing it to DeepLinkRouter together with a callback that
 * collects UTM tracking values from the delivered URI. onCreate routes the launch intent, and
 * onActivityResult routes the same launch URI again when a later result comes back as RESULT_OK;
 * both callbacks lead into trackUtmParams. Every method brackets its body with AppMethodBeat.i and
 * AppMethodBeat.o using one shared id, so each early return must also call the closing o.
 */
package com.st.container.external;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import app.util7.UrlParamParser;

import deeplink.DeepLinkRouter;

@Route(path = "/container/actionViewWake")
public class ActionViewWakeActivity extends FragmentActivity {

    /**
     * Collects utm_medium, utm_source and utm_name from the URI's parameters into a map, skipping
     * empty values, and always adds the full URI string under utm_scheme. When utm_source is
     * missing or empty, or the parser returns no parameters, utm_source falls back to the fixed
     * value "11". For example, parsed parameters holding only utm_medium=push give
     * utm_medium=push, utm_source=11 and utm_scheme set to the whole URI string.
     */
    public final void trackUtmParams(Uri uri) {
        AppMethodBeat.i(124754);
        if (uri == null) {
            AppMethodBeat.o(124754);
            return;
        }
        Bundle params = UrlParamParser.parseUrlParams(uri.toString());
        Map<String, String> paramTrackMap = new HashMap<>();
        if (params != null) {
            String medium = params.getString("utm_medium", "");
            if (!TextUtils.isEmpty(medium)) {
                paramTrackMap.put("utm_medium", medium);
            }
            String source = params.getString("utm_source", "");
            if (!TextUtils.isEmpty(source)) {
                paramTrackMap.put("utm_source", source);
            } else {
                paramTrackMap.put("utm_source", "11");
            }
            String camp = params.getString("utm_name", "");
            if (!TextUtils.isEmpty(camp)) {
                paramTrackMap.put("utm_name", camp);
            }
        } else {
            paramTrackMap.put("utm_source", "11");
        }
        paramTrackMap.put("utm_scheme", uri.toString());
        AppMethodBeat.o(124754);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(124750);
        super.onActivityResult(requestCode, resultCode, data);
        // Only the activity's own launch URI is routed again here; the result Intent passed in is
        // not read.
        if (resultCode == RESULT_OK && getIntent() != null && getIntent().getData() != null) {
            DeepLinkRouter.openUri(this, getIntent().getData(), this::handleResultUri);
        }
        AppMethodBeat.o(124750);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(124748);
        super.onCreate(savedInstanceState);
        DeepLinkRouter.handleIntent(this, getIntent(), this::handleCreateUri);
        AppMethodBeat.o(124748);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    private kotlin.Unit handleResultUri(Uri uri) {
        AppMethodBeat.i(124755);
        trackUtmParams(uri);
        AppMethodBeat.o(124755);
        return null;
    }

    private kotlin.Unit handleCreateUri(Uri intentData) {
        AppMethodBeat.i(124756);
        trackUtmParams(intentData);
        AppMethodBeat.o(124756);
        return null;
    }
}
