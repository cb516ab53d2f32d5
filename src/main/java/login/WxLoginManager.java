/*
 * Wraps the WeChat open SDK to send an authorization request. The app key is read once from
 * WX_APP_KEY metadata when the class initializes. An instance is built through a holder-based
 * singleton, and its constructor creates and registers the api. Release detaches and clears the
 * api, and isWxAppInstalled and login both rebuild it when it is null. Each method that asks
 * PatchDispatcher returns early when the result reports isSupported.
 */
package login;

import app.meta.MetaDataReader;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;

public class WxLoginManager {
    public IWXAPI api;
    public static final String appKey;

    static {
        // This runs during class initialization, before the singleton's constructor calls initApi,
        // so appKey is already set when the api is registered.
        AppMethodBeat.i(84154);
        appKey = MetaDataReader.getMetaString(EnvironmentService.getInstance().getContext(), "WX_APP_KEY", "");
        AppMethodBeat.o(84154);
    }

    /**
     * The holder defers construction until the first call, and every later call returns the same
     * instance.
     */
    public static WxLoginManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public WxLoginManager() {
        super();
        AppMethodBeat.i(84148);
        initApi();
        AppMethodBeat.o(84148);
    }

    public static class SingletonHolder {
        public static final WxLoginManager INSTANCE;

        static {
            AppMethodBeat.i(84145);
            INSTANCE = new WxLoginManager();
            AppMethodBeat.o(84145);
        }
    }

    public final void initApi() {
        // If the patch result reports isSupported, api is left unassigned, and later calls to
        // api.isWXAppInstalled or sendReq would see null.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8265, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(84149);
        api = WXAPIFactory.createWXAPI(EnvironmentService.getInstance().getContext(), appKey, false);
        api.registerApp(appKey);
        AppMethodBeat.o(84149);
    }

    public boolean isWxAppInstalled() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 8265, 2);
        if (result.isSupported) {
            return ((Boolean)result.result).booleanValue();
        }
        AppMethodBeat.i(84152);
        // The api is rebuilt lazily here, so the check still works after release.
        if (api == null) {
            initApi();
        }
        boolean result1 = api.isWXAppInstalled();
        AppMethodBeat.o(84152);
        return result1;
    }

    public void release() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8265, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(84153);
        // The api is detached before it is cleared, and a second release call finds null and does
        // nothing.
        if (api != null) {
            api.detach();
            api = null;
        }
        AppMethodBeat.o(84153);
    }

    public void login(LoginStatusCallback listener) {
        if (PatchDispatcher.dispatch(new Object[]{listener}, this, false, 8265, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(84151);
        // A released api is rebuilt before use. isWxAppInstalled below performs the same null
        // check again.
        if (api == null) {
            initApi();
        }
        // When WeChat is missing, the listener gets a message and no request is sent. The listener
        // is used only for this case.
        if (!isWxAppInstalled()) {
            if (null != listener) {
                listener.onShowMessage("检测到您手机未安装微信");
            }
            AppMethodBeat.o(84151);
            return;
        }
        // The scope asks for both user info and base authorization. The state and transaction
        // values are sent along with the request.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo,snsapi_base";
        req.state = "sampleapp";
        req.transaction = "login";
        // This only sends the request, and the authorization result is not returned to this
        // method.
        api.sendReq(req);
        AppMethodBeat.o(84151);
    }
}
