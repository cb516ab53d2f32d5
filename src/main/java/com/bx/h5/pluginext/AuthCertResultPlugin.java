/*
 * Receives the result of an identity or face verification from a page. When a teenager-mode
 * verification succeeded, it resets teenager mode through TeenagerModeManager. Any other action,
 * missing data or unmatched type is ignored, and nothing is sent back to the page.
 */
package com.bx.h5.pluginext;

import android.text.TextUtils;

import app.teenager.TeenagerModeManager;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.h5container.core.H5Event;
import com.velvatra.avenger.base.PatchDispatcher;

import h5.bridge.H5BridgeContext;
import h5.plugin.AbstractH5Plugin;
import webpage.H5PrepareEvent;

/**
 * 获取实名/实人认证结果
 */

public class AuthCertResultPlugin extends AbstractH5Plugin {

    public static final String AUTH_RESULT_ACTION = "alifaceCertResult";

    private static final int AUTH_TYPE_ID = 0;
    private static final int AUTH_TYPE_TEENAGER = 1;
    private static final String AUTH_PARAM_TYPE = "authType";

    @Override
    public void onPrepare(H5PrepareEvent event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 2007, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(145942);
        event.addAction(AUTH_RESULT_ACTION);
        AppMethodBeat.o(145942);
    }

    @Override
    public void handleEvent(H5BridgeContext callback, H5Event event) {
        if (PatchDispatcher.dispatch(new Object[]{callback, event}, this, false, 2007, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(145946);
        if (!TextUtils.equals(event.action, AUTH_RESULT_ACTION)) {
            AppMethodBeat.o(145946);
            return;
        }

        JSONObject data = event.getParams();
        // The event must carry a result key holding an integer value, or the handler returns
        // early. Each early exit keeps the AppMethodBeat pair balanced.
        if (data == null || !data.containsKey("result")) {
            AppMethodBeat.o(145946);
            return;
        }

        Integer authStatus = data.getInteger("result");
        if (authStatus == null) {
            AppMethodBeat.o(145946);
            return;
        }
        Integer type = data.getInteger(AUTH_PARAM_TYPE);
        // Only authType 1 together with result 1 acts. The type is null-checked before it is
        // unboxed, and authType 0 or any other status is ignored.
        if (type != null && type == AUTH_TYPE_TEENAGER && authStatus == 1) {
            //青少年认证成功
            TeenagerModeManager.resetTeenagerMode();
        }

        AppMethodBeat.o(145946);
    }

    public int getMemberStatus(int openType) {
        switch (openType) {
            case AUTH_TYPE_TEENAGER:
                return 1;
            case 2:
                return 3;
            case AUTH_TYPE_ID:
                return 2;
            default:
                return 0;
        }
    }

}
