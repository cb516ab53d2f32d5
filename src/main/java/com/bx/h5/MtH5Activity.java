/*
 * Shows an H5 page in a full-screen activity. onCreate merges the launch extras into one bundle
 * and writes it back to the intent. If that bundle has no "url", the activity finishes. Otherwise
 * it builds an H5ContainerDelegate, which then receives activity results and back presses. An
 * extra "0" equal to 1 locks landscape, and disableSwipeBack turns Back into an event sent to the
 * page. Each overridden method first asks PatchDispatcher and returns at once when the call is
 * reported as supported. Each AppMethodBeat.i is matched by an AppMethodBeat.o with the same id on
 * every exit path.
 */
package com.bx.h5;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import app.h5.page.H5ContainerDelegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.core.base.BXBaseActivity;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.tracker.annotation.PageId;

import res.StringIds;
import res.StyleIds;

import app.lux2.LuxToast;
import app.tracker.Tracker;
import app.util7.UrlParamParser;

import h5clean.H5Cleaner;

import h5host.DelegateHost;

@PageId(name = "page_H5url")
@Route(path = "/webpage/entry")
public class MtH5Activity extends BXBaseActivity implements DelegateHost {


    /**
     * Stays null until onCreate has found a non-empty url; getH5Delegate hands it to DelegateHost
     * callers.
     */
    public H5ContainerDelegate h5Delegate;
    public String pageId;
    /**
     * When true, onBackPressed never closes the page or asks the delegate, and only fires the page
     * event. It defaults to false, so Back normally works.
     */
    public boolean disableSwipeBack = false;

    @Override
    public int getLayoutId() {
        // Returns 0, and setContentView below drops a layout id of 0, so no layout is inflated
        // from here.
        return 0;
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public boolean statusBarLightModel() {
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(layoutResID)}, this, false, 1974, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(145624);
        // A layout id of 0 returns without calling super.setContentView; any other id is passed
        // through unchanged.
        if (layoutResID == 0) {
            AppMethodBeat.o(145624);
            return;
        }
        super.setContentView(layoutResID);
        AppMethodBeat.o(145624);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 1974, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(145622);
        // The theme is set before super.onCreate so that it is in place when the base class sets
        // up the window.
        setTheme(StyleIds.h5ActivityTheme);
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt gives 0 for a missing key, so only an explicit 1 requests landscape;
            // any other value keeps the default orientation.
            int dir = bundle.getInt("0");
            if (dir == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            // An empty bundle lets the parsing below and the putExtras call run without null
            // checks.
            bundle = new Bundle();
        }
        try {
            // A non-empty value here takes priority over "url". An http-prefixed string goes
            // through parseQueryParams, any other string through parseUrlParams. putAll then
            // overwrites bundle keys that have the same name.
            String paramStr = bundle.getString("NTeRQWvye18AkPd6G");
            if (!TextUtils.isEmpty(paramStr)) {
                if (paramStr.startsWith("http")) {
                    bundle.putAll(UrlParamParser.parseQueryParams(paramStr));
                } else {
                    bundle.putAll(UrlParamParser.parseUrlParams(paramStr));
                }
            } else {
                // Without that value the URL comes from "url", falling back to "link_url", which
                // is copied into "url" so that later reads find it there.
                String url = bundle.getString("url");
                if (TextUtils.isEmpty(url)) {
                    url = bundle.getString("link_url");
                    if (!TextUtils.isEmpty(url)) {
                        bundle.putString("url", url);
                    }
                }
                // Only a non-http url is parsed for parameters; an http url is kept as it is. For
                // example, "abc" goes to parseUrlParams, while "https…" is skipped.
                if (url != null && !url.startsWith("http")) {
                    bundle.putAll(UrlParamParser.parseUrlParams(url));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //get new intent bundle and overwrite new bundle data if has same key.
        getIntent().putExtras(bundle);
        // The url is read again because the merged parameters may have added or replaced "url".
        String url = bundle.getString("url");
        // An empty url finishes the activity before h5Delegate is created. That is why
        // onActivityResult and onBackPressed null-check it, and why getH5Delegate may return null.
        if (TextUtils.isEmpty(url)) {
            LuxToast.showResource(StringIds.emptyUrlTip);
            finish();
            AppMethodBeat.o(145622);
            return;
        }
        // pageId is the constant prefix joined to the url, so url "abc" gives "page_H5urlabc"; it
        // names the page for Tracker.
        pageId = "page_H5url" + url;
        Tracker.setActivityName(this, pageId);
        h5Delegate = new H5ContainerDelegate();
        h5Delegate.setupActivity(this, savedInstanceState);
        AppMethodBeat.o(145622);
    }

    @Override
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 1974, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(145628);
        super.onDestroy();
        // The shared H5 resources are released after super.onDestroy has run.
        H5Cleaner.release();
        AppMethodBeat.o(145628);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, false, 1974, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(145626);
        // Super handles the result first; it is then forwarded only when a delegate exists.
        super.onActivityResult(requestCode, resultCode, data);
        if (h5Delegate != null) {
            h5Delegate.forwardActivityResult(requestCode, resultCode, data);
        }
        AppMethodBeat.o(145626);
    }

    @Override
    public void onBackPressed() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 1974, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(145627);
        if (disableSwipeBack) {
            if (h5Delegate != null && h5Delegate.getBridgeContext() != null) {
                //disable swipe back, call 'touchDisableSwipeBack' event.
                h5Delegate.getBridgeContext().onEvent("touchDisableSwipeBack", "");
            }
            AppMethodBeat.o(145627);
            return;
        }
        // If the delegate consumes Back, for example to go back inside the page, the activity
        // stays open; otherwise super.onBackPressed runs.
        if (h5Delegate != null && h5Delegate.handleBackPressed()) {
            AppMethodBeat.o(145627);
            return;
        }
        super.onBackPressed();
        AppMethodBeat.o(145627);
    }

    @Override
    public H5ContainerDelegate getH5Delegate() {
        return h5Delegate;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 1974, 5).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // Reports the focus change to AppMethodBeat after super has handled it.
        AppMethodBeat.at(this, hasFocus);
    }
}
