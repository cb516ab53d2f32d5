/*
 * Watches login status events and, on LOGINED, detaches itself from the login service and then
 * calls the stored LoginCallback, so one registration yields one onLogin call.
 */
package com.bx.baseim.msgdb;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.constant.StatusCodeEnum;
import com.velvatra.imservice.sdk.IMObserver;

public class LoginStatusObserver implements IMObserver<StatusCodeEnum> {
    public final MsgDataService service;
    public final MsgDataService.LoginCallback callback;

    public LoginStatusObserver(MsgDataService service, MsgDataService.LoginCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onEvent(StatusCodeEnum statusCodeEnum) {
        // When PatchDispatcher reports the call as supported, the whole body is skipped, so
        // neither the unregistering nor the callback happens.
        if (PatchDispatcher.dispatch(new Object[]{statusCodeEnum}, this, false, 2285, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(7464);
        // Any other status, including null, is ignored and leaves the observer registered for
        // later events.
        if (statusCodeEnum == StatusCodeEnum.LOGINED) {
            // unregister after the first successful login
            IMService.getInstance().getLoginService().registerOrUnRegisterObserver(this, false);
            callback.onLogin();
        }
        AppMethodBeat.o(7464);
    }
}
