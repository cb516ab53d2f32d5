/*
 * Opens the in-app web page screen. ARouter resolves the route /webpage/entry to its Activity
 * class, and openWebPage starts it with a title, the URL with #token# filled in, and sharing
 * turned off.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;

public class WebPageNavigator {
    public WebPageNavigator() {
    }

    public static Class getWebPageClass() {
        AppMethodBeat.i(53156);
        Postcard card = ARouter.getInstance().build("/webpage/entry");
        // completion() fills in the postcard's route data, which is what makes getDestination()
        // return the class.
        LogisticsCenter.completion(card);
        Class result = card.getDestination();
        AppMethodBeat.o(53156);
        return result;
    }

    public static void openWebPage(Context context, String title, String url) {
        AppMethodBeat.i(53166);
        Intent intent = new Intent();
        intent.setClass(context, getWebPageClass());
        intent.putExtra("title", title);
        intent.putExtra("link_url", TextHelper.replaceToken(url));
        intent.putExtra("iscanshare", false);
        context.startActivity(intent);
        AppMethodBeat.o(53166);
    }
}
