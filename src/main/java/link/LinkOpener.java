package link;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens a link from a message: an app route as a route, a web address in the app's web page. */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static void open(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("/")) {
            ARouter.getInstance().build(url).navigation(context);
        } else {
            ARouter.getInstance().build("/webpage/entry").withString("url", url).navigation(context);
        }
    }
}
