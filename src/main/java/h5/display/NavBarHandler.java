/*
 * Lets web pages restyle the container's title bar through the two actions registered in
 * onPrepare. For setNavbarType, handleEvent either hides the bar and optionally applies a light or
 * dark status-bar style, or shows it, styled as a pure bar with the given opacity when the type is
 * "pure". For setNavbarRightSlot, it sets the right button's text, icon and scheme. When a scheme
 * is present, it also installs a click listener that routes to that scheme through the share
 * service. Each step is skipped quietly when params, the H5 context or its title bar is missing.
 */
package h5.display;

import android.text.TextUtils;
import android.view.View;

import app.bridge.H5ShareService;
import app.h5.page.H5Services;
import app.visibility.H5StatusBarUtils;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.h5container.core.H5Event;
import com.velvatra.android.h5container.widget.H5TitleBar;
import com.velvatra.avenger.base.PatchDispatcher;

import h5.bridge.H5BridgeContext;
import h5.plugin.AbstractH5Plugin;
import common.H5NavButtons;
import h5util.H5Utils;
import webpage.H5Context;
import webpage.H5PrepareEvent;

public class NavBarHandler extends AbstractH5Plugin {

    @Override
    public void onPrepare(H5PrepareEvent event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 4087, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(24927);
        event.addAction("setNavbarType");
        event.addAction("setNavbarRightSlot");
        AppMethodBeat.o(24927);
    }

    @Override
    public void handleEvent(H5BridgeContext context, H5Event event) {
        if (PatchDispatcher.dispatch(new Object[]{context, event}, this, false, 4087, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(24937);
        String action = event.getAction();
        JSONObject params = event.getParams();
        final H5Context h5Context = context.getH5Context();
        if (TextUtils.equals(action, "setNavbarType")) {
            if (params != null) {
                String navbarType = params.getString("type");
                // Read as a boxed Float, so a missing key gives null rather than 0, and that null
                // is passed on unchanged to setPureTitleBar.
                Float opacity = params.getFloat("opacity");
                String statusBarType = params.getString("statusBarType");
                if (h5Context != null) {
                    final H5TitleBar navBar = h5Context.getTitleBar();
                    if (navBar != null) {
                        if (TextUtils.equals(navbarType, "hide")) {
                            H5Utils.applyNavbarType(h5Context, navbarType);
                            navBar.setVisibility(View.GONE);
                            // The status-bar style is applied only on the hide path; any
                            // statusBarType other than "light" or "dark" leaves the status bar as
                            // it is.
                            if (TextUtils.equals(statusBarType, "light")) {
                                H5StatusBarUtils.setLightStatusBar(h5Context.getActivity());
                            } else if (TextUtils.equals(statusBarType, "dark")) {
                                H5StatusBarUtils.setDarkStatusBar(h5Context.getActivity());
                            }
                        } else {
                            H5Utils.applyNavbarType(h5Context, navbarType);
                            if (TextUtils.equals(navbarType, "pure")) {
                                H5Utils.setPureTitleBar(h5Context.getActivity(), navBar, opacity);
                            }
                            navBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else if (TextUtils.equals(action, "setNavbarRightSlot") && params != null) {
            // The page's "name" key supplies btnText and its "icon" key supplies btnName.
            String btnText = params.getString("name");
            String btnName = params.getString("icon");
            String scheme = params.getString("scheme");
            if (h5Context != null) {
                final H5TitleBar navBar = h5Context.getTitleBar();
                if (navBar != null) {
                    // With neither text nor icon the default button type is requested; otherwise
                    // the type is null and the given text or icon decides the button.
                    if (TextUtils.isEmpty(btnText) && TextUtils.isEmpty(btnName)) {
                        navBar.setRightButtonByTypeAndImage(H5NavButtons.DEFAULT_BUTTON, btnText, btnName, scheme);
                    } else {
                        navBar.setRightButtonByTypeAndImage(null, btnText, btnName, scheme);
                    }
                    // Without a scheme, no listener is set by this call.
                    if (!TextUtils.isEmpty(scheme)) {
                        final String finalScheme = scheme;
                        navBar.setRightButtonListener(v -> {
                            // Inside the lambda, dispatch gets null as the receiver and true,
                            // unlike the instance methods, and is passed the captured context,
                            // scheme and clicked view.
                            if (PatchDispatcher.dispatch(new Object[]{h5Context, finalScheme, v}, null, true, 4087, 2).isSupported) {
                                return;
                            }
                            AppMethodBeat.i(24939);
                            // The share service is looked up on each click rather than when the
                            // listener is set; if none is available, the click does nothing.
                            H5ShareService shareService = H5Services.getShareService();
                            if (shareService != null) {
                                shareService.route(h5Context.getActivity(), finalScheme);
                            }
                            AppMethodBeat.o(24939);
                        });
                    }
                }
            }
        }
        AppMethodBeat.o(24937);
    }
}
