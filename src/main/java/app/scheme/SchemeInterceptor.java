/*
 * Decides how a web page's navigation url is handled. intercept checks the configured external-app
 * whitelist first, then sends app schemes to ARouter, sends dial links to the dialer once call
 * permission is granted, and loads http urls in the page's WebView. Whitelisted schemes open the
 * target app through openExternalApp: directly the first time, and through a confirmation dialog
 * after that, with a per-scheme flag kept in CacheManager. intercept stores the host in pageHost,
 * which handleWhiteList and openExternalApp read, so those two depend on intercept having run
 * first.
 */
package app.scheme;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.bx.bxui.common.BXDialog;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.configservice.ConfigService;

import webpage.H5Context;

import app.bridge.UrlInterceptor;

import app.permission.PermissionRequester;

import kotlin.Unit;

import app.lux2.LuxToast;

import logging.Logger2;

import cache.CacheManager;

public class SchemeInterceptor implements UrlInterceptor {
    /**
     * Replaced on each intercept call before the whitelist check; the dialog builder and
     * openExternalApp take their activity from it.
     */
    public H5Context pageHost;

    @Override
    public boolean intercept(H5Context pageHost, String url) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{pageHost, url}, this, false, 1981, 0);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(145658);
        // An empty url or a missing or finishing host still returns true, so the url counts as
        // handled even though nothing is done.
        if (TextUtils.isEmpty(url) || (pageHost == null) || pageHost.getActivity().isFinishing()) {
            AppMethodBeat.o(145658);
            return true;
        }

        this.pageHost = pageHost;
        Activity context = pageHost.getActivity();

        try {
            // The whitelist runs before the scheme checks, so a url that matches both opens the
            // external app rather than an in-app route.
            if (handleWhiteList(url)) {
                AppMethodBeat.o(145658);
                return true;
            }

            // These prefixes have no "://", so any url that begins with these letters, such as one
            // starting with "st", goes to ARouter.
            if (url.startsWith("bixin") ||
                    url.startsWith("velvatra") ||
                    url.startsWith("st") ||
                    url.startsWith("yuer") ||
                    url.startsWith("ypp") ||
                    url.startsWith("xiaoxingqiu")) {

                ARouter.getInstance().build(url).navigation(context);

            } else if (url.contains("mailto:") || url.contains("geo:") || url.contains("tel:")) {

                if (context != null && url.contains("tel:")) {
                    // The lambda runs once the permission request completes. A true result opens
                    // ACTION_DIAL, which shows the number in the dialer without placing the call.
                    PermissionRequester.INSTANCE.requestCallPhonePermission(context, "h5", result -> {
                        PatchResult callbackPatch = PatchDispatcher.dispatch(new Object[]{url, context, result}, null,
                                true, 1981, 4);
                        if (callbackPatch.isSupported) {
                            return (Unit) callbackPatch.result;
                        }
                        AppMethodBeat.i(145669);
                        if (result) {
                            try {
                                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                            } catch (ActivityNotFoundException exception) {
                                LuxToast.showText("拨打失败,请打开手机拨号界面");
                            }
                        }
                        AppMethodBeat.o(145669);
                        // The callback is a Kotlin function returning Unit, so null is returned
                        // here.
                        return null;
                    });
                }

            } else if (url.startsWith("http")) {
                pageHost.getWebView().loadUrl(url);
            }

        } catch (Exception e) {
            Logger2.e("BxInterceptModule", "intercept fail:" + e.getMessage());
        }
        AppMethodBeat.o(145658);
        // Unless the dispatcher handles the call, every path returns true, so the caller treats
        // each url as handled.
        return true;
    }

    /**
     * Whitelist entries are "scheme,appName" pairs separated by ';'.
     */
    public final boolean handleWhiteList(String url) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{url}, this, false, 1981, 1);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(145664);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(145664);
            return false;
        }
        // An absent config value defaults to "", which disables the whitelist.
        String whiteList = ConfigService.getInstance().getString("outsideSchemeWhiteList", "");
        if (TextUtils.isEmpty(whiteList)) {
            AppMethodBeat.o(145664);
            return false;
        }
        String[] split = whiteList.split(";");
        // split drops trailing empty strings, so a value such as ";;" yields zero entries.
        if (split.length <= 0) {
            AppMethodBeat.o(145664);
            return false;
        }

        for (int i = 0; i < split.length; i++) {
            // Entries without a comma are skipped. An entry like "a," splits to one part, and
            // "a,b,c" splits to three, so both fail the two-part check below.
            if (TextUtils.isEmpty(split[i]) || !split[i].contains(",")) {
                continue;
            }
            String[] strings = split[i].split(",");
            if (strings.length != 2) {
                continue;
            }
            String scheme = strings[0];
            String appName = strings[1];
            if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(appName)) {
                continue;
            }

            // Only the trimmed scheme is compared, and the first matching entry ends the loop.
            if (url.startsWith(scheme.trim())) {
                // The first time a scheme is seen it opens directly; afterwards the user is asked.
                if (CacheManager.getInstance().get(scheme.trim(), true)) {
                    openExternalApp(url, appName.trim());
                    CacheManager.getInstance().put(scheme.trim(), false);
                } else {
                    BXDialog.Builder builder = new BXDialog.Builder(pageHost.getActivity());
                    builder.setMessage(String.format("想要打开%s", appName.trim()));
                    builder.setNegativeButton("取消", null);
                    // appName is passed untrimmed here; onOpenConfirmed trims it.
                    builder.setPositiveButton("打开", (dialog, which) -> onOpenConfirmed(url, appName, dialog, which));
                    builder.show();
                }
                AppMethodBeat.o(145664);
                // Returns true once a scheme matches, whether the app opened, the dialog was
                // shown, or the user later cancels.
                return true;
            }
        }
        AppMethodBeat.o(145664);
        return false;
    }

    public final void openExternalApp(String url, String appName) {
        if (PatchDispatcher.dispatch(new Object[]{url, appName}, this, false, 1981, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(145665);
        try {
            Intent openIntent = new Intent();
            openIntent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK starts the target app in its own task, separate from this page's activity.
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openIntent.setData(Uri.parse(url));
            pageHost.getActivity().startActivity(openIntent);
        } catch (Throwable throwable) {
            LuxToast.showText("唤起" + appName + "失败,请检查App是否安装");
            Logger2.e("BxInterceptModule", "invokeApp fail:" + throwable.getMessage());
        }
        AppMethodBeat.o(145665);
    }

    /**
     * Positive-button handler for the whitelist dialog; dialog and which are passed only to the
     * dispatcher.
     */
    private void onOpenConfirmed(String url, String appName, DialogInterface dialog, int which) {
        if (PatchDispatcher.dispatch(new Object[]{url, appName, dialog, new Integer(which)}, this, false, 1981, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(145666);
        openExternalApp(url, appName.trim());
        AppMethodBeat.o(145666);
    }
}
