package com.zalvozo.songroom.router.intercept;

import android.os.Bundle;

import com.zalvozo.songroom.main.EntSongRoomMonitor;
import com.zalvozo.songroom.module.room.base.EntpRoomExtensionsKt;
import com.zalvozo.songroom.util.ToastUtil;

/**
 * Entering a room while another song room is open closes that one first. With {@link Style#TOAST}
 * the user is told so by a toast. Once closed, the dependencies added through depend run (through
 * transmit) and their answer goes on to the navigation; re-entering the open room passes through.
 */
public class EntsCloseChatRoomInterceptor extends RouterRoomInterceptor {

    public enum Style {
        TOAST,
        NONE
    }

    private final Style style;

    public EntsCloseChatRoomInterceptor(Style style) {
        this.style = style;
    }

    @Override
    public RouterResponse doIntercept(Chain<RouterRequest, RouterResponse> chain) {
        EntSongRoomMonitor monitor = EntSongRoomMonitor.Companion.getInstance();
        Bundle extras = chain.request().postcard == null ? null : chain.request().postcard.getExtras();
        String target = extras == null ? null : extras.getString("roomId");
        if (monitor == null || monitor.getContainer() == null
                || target != null && EntpRoomExtensionsKt.isCurrentRoom(monitor.getContainer(), target)) {
            return chain.proceed(chain.request());
        }
        monitor.exitAndClose();
        if (style == Style.TOAST) {
            ToastUtil.show("已退出当前房间");
        }
        RouterResponse response = new RouterResponse();
        response.callback = this::transmit;
        return response;
    }
}
