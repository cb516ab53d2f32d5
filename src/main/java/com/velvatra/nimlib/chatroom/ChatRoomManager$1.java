/*
 * Adapts a NIM SDK Observer for chat-room kick-out events to the app's own IMObserver. The untyped
 * onEvent casts its argument to ChatRoomKickOutEvent. The typed overload converts that event with
 * ImTypeConverter and passes the result to the wrapped val$observer.
 */
package com.velvatra.nimlib.chatroom;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.imservice.sdk.IMObserver;

import app.im.convert.ImTypeConverter;
import chatroom.ChatRoomHost;

public class ChatRoomManager$1 implements Observer {
    public final ChatRoomHost this$0;
    public final IMObserver val$observer;

    public ChatRoomManager$1(final ChatRoomHost chatRoomHost, final IMObserver imObserver) {
        super();
        this.this$0 = chatRoomHost;
        this.val$observer = imObserver;
    }

    @Override
    public void onEvent(final Object o) {
        AppMethodBeat.i(20222);
        // An argument that is not a ChatRoomKickOutEvent throws ClassCastException here.
        this.onEvent((ChatRoomKickOutEvent)o);
        AppMethodBeat.o(20222);
    }

    public void onEvent(final ChatRoomKickOutEvent chatRoomKickOutEvent) {
        // When the dispatch result is marked supported, the event stops here and val$observer is
        // never called.
        if (PatchDispatcher.dispatch(new Object[] { chatRoomKickOutEvent }, (Object)this, false, 5873, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(20221);
        this.val$observer.onEvent((Object)ImTypeConverter.toChatRoomKickOutEvent(chatRoomKickOutEvent));
        AppMethodBeat.o(20221);
    }
}
