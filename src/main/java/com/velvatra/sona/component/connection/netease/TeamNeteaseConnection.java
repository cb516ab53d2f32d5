/*
 * Connection for team sessions. It receives every incoming IM message through MsgServiceObserve
 * and hands each batch to the dispatcher, where the inherited acceptMessage keeps only Team
 * messages for this room. assembling logs in when no account is logged and then announces
 * CONNECT_INIT_SUCCESS.
 */
package com.velvatra.sona.component.connection.netease;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.velvatra.imservice.IMService;
import com.velvatra.sona.component.ComponentMessage;

import app.user3.RoomDriver;

import java.util.List;

import config.UserInfo;

public class TeamNeteaseConnection extends NeteaseConnection {
    public Observer<List<IMMessage>> messageObserver;

    public TeamNeteaseConnection(RoomDriver roomDriver) {
        super(roomDriver);
        AppMethodBeat.i(140827);
        // Stored so that unAssembling can unregister the same observer instance.
        messageObserver = messages -> onMessagesReceived(messages);
        AppMethodBeat.o(140827);
    }

    private void onMessagesReceived(List<IMMessage> messages) {
        AppMethodBeat.i(140840);
        // Passes the whole unfiltered batch on; filtering happens in acceptMessage.
        sendToDispatcher(messages);
        AppMethodBeat.o(140840);
    }

    @Override
    public void assembling() {
        AppMethodBeat.i(140831);
        super.assembling();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
        // Logs in only when no account is logged yet, with a null callback, so the login result is
        // never seen here.
        if (!IMService.getInstance().getAuthService().isAccountLogged()) {
            UserInfo userData = acquire(UserInfo.class);
            // When UserInfo is missing this returns before CONNECT_INIT_SUCCESS, while the message
            // observer stays registered until unAssembling.
            if (userData == null) {
                reportEnterRoomError("云信进入群组异常 userData = null");
                AppMethodBeat.o(140831);
                return;
            }

            enterChatRoom(userData.getUserId(), userData.getUid(), null);
        }
        // Success is dispatched without waiting for the login started above.
        if (isActive()) {
            dispatchMessage(ComponentMessage.CONNECT_INIT_SUCCESS, null);
        }
        AppMethodBeat.o(140831);
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.TEAM;
    }

    @Override
    public void unAssembling() {
        AppMethodBeat.i(140833);
        super.unAssembling();
        // Removes the observer registered in assembling, after the parent's own teardown.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
        AppMethodBeat.o(140833);
    }
}
