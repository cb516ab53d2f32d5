/*
 * Sends a URL either to the web-page route as an extra or straight to ARouter as a route path.
 * navigate passes the request code only when the context is an Activity.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a link from a chat row: a web address in the web page, anything else (a route or scheme)
 * through the router.
 */
public final class PageRouter {

    private PageRouter() {
    }

    public static void openUrl(Context context, String url, int requestCode, boolean fullScreen, String pageFrom) {
        // Null or empty URLs are ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            navigate(ARouter.getInstance().build("/webpage/entry")
                    .withString("url", url)
                    .withBoolean("fullScreen", fullScreen)
                    .withString("pageFrom", pageFrom), context, requestCode);
        } else {
            navigate(ARouter.getInstance().build(url).withString("pageFrom", pageFrom), context, requestCode);
        }
    }

    private static void navigate(Postcard postcard, Context context, int requestCode) {
        // Only an Activity can get a result back, so other contexts navigate without the request
        // code.
        if (context instanceof Activity) {
            postcard.navigation((Activity) context, requestCode);
        } else {
            postcard.navigation(context);
        }
    }
}
