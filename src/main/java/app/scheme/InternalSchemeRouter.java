/*
 * Routes in-app deep links. A url that starts with one of the four listed schemes is handed to
 * ARouter for navigation from the given context, and any other url is ignored without feedback.
 */
package app.scheme;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import app.bridge.H5ShareService;

public class InternalSchemeRouter implements H5ShareService {

    @Override
    public void route(Context context, String url) {
        if (PatchDispatcher.dispatch(new Object[]{context, url}, this, false, 1982, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(145674);
        // Matching is case-sensitive and includes "://", so an uppercase scheme or a bare scheme
        // name does nothing.
        if (url.startsWith("bixin://") ||
                url.startsWith("velvatra://") ||
                url.startsWith("ypp://") ||
                url.startsWith("st://")) {

            ARouter.getInstance().build(url).navigation(context);

        }
        AppMethodBeat.o(145674);
    }
}
