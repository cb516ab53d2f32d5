/*
 * Looks up the share service through ARouter by interface type on every call, with no caching,
 * unless PatchDispatcher returns one first; ShareTask calls it once per reported result.
 */
package share3;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.share.share.callback.IShareService;

public class ShareRouter {

    public static IShareService getShareService() {
        PatchResult e = PatchDispatcher.dispatch(new Object[0], null, true, 7029, 0);
        if (e.isSupported) {
            return (IShareService) e.result;
        } else {
            AppMethodBeat.i(8213);
            IShareService iShareService = ARouter.getInstance().navigation(IShareService.class);
            AppMethodBeat.o(8213);
            return iShareService;
        }
    }

}
