/*
 * Initialises the chat room user when the manager reports the current user as not valid, and
 * returns a non-cancelling response without calling chain.proceed, so it always ends the chain it
 * runs in.
 */
package com.zalvozo.songroom.router.intercept;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.usermanage.ChatRoomUserManager;

/**
 * desc   : 进入聊天室初始化用户
 */
public class EnterRoomNormalInterceptor extends RouterRoomInterceptor {
    @Override
    public RouterResponse doIntercept(Chain<RouterRequest, RouterResponse> chain) {
        AppMethodBeat.i(23291);
        RouterResponse response = new RouterResponse();
        if (!ChatRoomUserManager.getInstance().checkUserValid()) {
            //这里初始化用户信息
            ChatRoomUserManager.getInstance().initUserInfo();
            response.cancel = false;
        }
        AppMethodBeat.o(23291);
        return response;
    }
}
