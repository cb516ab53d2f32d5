package app.wxmini;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvatra.environment.EnvironmentService;

import login.WxLoginManager;

/**
 * Opens a WeChat mini program (its original id and page path) with the app's WeChat key.
 */
public class MiniProgramLauncher {

    public static void launchMiniProgram(String username, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(EnvironmentService.getInstance().getContext(), WxLoginManager.appKey);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
