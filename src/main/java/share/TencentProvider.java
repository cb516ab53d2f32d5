/*
 * Builds the Tencent SDK instance used for QQ sharing from three inputs: the share service's app
 * id passed through StringEncoder.encode, the application context, and a file provider authority
 * formed as the package name plus ".fileprovider", for example com.example.app.fileprovider.
 * Tencent.createInstance is called on every call unless the dispatcher supplies an instance.
 */
package share;

import app.rx.util.StringEncoder;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.tauth.Tencent;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;

import share3.ShareRouter;

public class TencentProvider {
    public static Tencent createTencent() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], null, true, 6999, 0);
        if (patchResult.isSupported) return (Tencent) patchResult.result;

        AppMethodBeat.i(141211);
        String appId = StringEncoder.encode(ShareRouter.getShareService().getAppId());
        String applicationId = EnvironmentService.getInstance().getContext().getPackageName();
        Tencent tencent = Tencent.createInstance(appId, EnvironmentService.getInstance().getContext(), applicationId + ".fileprovider");
        AppMethodBeat.o(141211);
        return tencent;
    }
}
