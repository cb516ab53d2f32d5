/*
 * Holds one shared MapService and wires up IM login-status handling and custom-notification
 * listeners. registerObservers creates a single status observer on first use, then registers or
 * unregisters it with the login service. The notification listeners are added by only one call,
 * guarded by an AtomicBoolean. The status observer turns kick-out and forbidden statuses into
 * StatusEvent posts on the default EventBus, each carrying a localized tip string.
 */
package com.bx.im;

import com.bx.baseim.notification.CustomNotificationManager;
import com.bx.phoenix.PAVChatClient;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.constant.StatusCodeEnum;
import com.velvatra.imservice.sdk.IMObserver;

import java.util.concurrent.atomic.AtomicBoolean;

import avchat.signal.NimAVChatMessageRepository;
import org.greenrobot.eventbus.EventBus;
import logout.StatusEvent;
import im.group.notify.KickOutHandler;
import logging.Logger2;
import maplocation.LocationNavigator;
import maplocation.MapService;
import app.im.notify.ChatRoomOrderHandler;
import app.im.notify.GameOrderHandler;
import app.im.notify.GenericEventHandler;
import app.im.notify.LevelUpHandler;
import app.im.notify.TipsEventHandler;
import app.im.notify.UserHomeRefreshHandler;
import app.im.StringIds;
import app.util.ResourceUtils;
import avchat.AVChatNotificationAction;

public final class NimUIKit {

    /**
     * Built once in the static initializer as a LocationNavigator, and returned unchanged by
     * getUiKitImpl.
     */
    public static final MapService uiKitImpl;

    /**
     * Created lazily and then kept, so a later call with register=false passes the same instance
     * that was registered, letting the login service match it.
     */
    private static IMObserver<StatusCodeEnum> statusObserver;

    /**
     * Starts false and is flipped to true only by the call that wins the compareAndSet below.
     */
    private static final AtomicBoolean listenersAdded = new AtomicBoolean(false);

    static {
        AppMethodBeat.i(99346);
        uiKitImpl = new LocationNavigator();
        AppMethodBeat.o(99346);
    }

    public static MapService getUiKitImpl() {
        return uiKitImpl;
    }

    public static void registerObservers(boolean register) {
        // When the patch dispatcher reports the call as handled, the method returns at once, and
        // neither the observer nor the listeners are touched.
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(register)}, null, true, 149, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(99342);
        // The register flag only affects this status observer. The listeners below are added once,
        // on the first call, whether register is true or false.
        if (statusObserver == null) {
        statusObserver = new IMObserver<StatusCodeEnum>() {
            @Override
            public void onEvent(StatusCodeEnum statusCodeEnum) {
                if (PatchDispatcher.dispatch(new Object[]{statusCodeEnum}, this, false, 147, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(99327);
                Logger2.log("NimUIKit IM status=" + (statusCodeEnum == null ? "null" : statusCodeEnum.name()));
                // Both kick-out statuses post the same kicked-out tip, and FORBIDDEN posts its own
                // tip. Every other status is only logged.
                switch (statusCodeEnum) {
                    case KICKOUT:
                    case KICK_BY_OTHER_CLIENT:
                        EventBus.getDefault().post(new StatusEvent(ResourceUtils.getString2(StringIds.kicked_out_tip)));
                        break;
                    case FORBIDDEN:
                        EventBus.getDefault().post(new StatusEvent(ResourceUtils.getString2(StringIds.forbidden_tip)));
                        break;
                    default:
                        break;
                }
                AppMethodBeat.o(99327);
            }
        };
        }
        IMService.getInstance().getLoginService().registerOrUnRegisterObserver(statusObserver, register);
        // compareAndSet is atomic, so if two threads call at once, only one adds the listeners.
        // Every later call stops here after updating the observer registration.
        if (!listenersAdded.compareAndSet(false, true)) {
            AppMethodBeat.o(99342);
            return;
        }
        // AVChatNotificationAction (audio/video call notifications) is added before the other custom-notification handlers,
        // which keeps it first in whatever order the manager keeps.
        CustomNotificationManager.getInstance().addListener(new AVChatNotificationAction());
        // This listener goes to the audio/video client's own notification registry, not to
        // CustomNotificationManager.
        PAVChatClient.instance.registerNotification().addListener(new NimAVChatMessageRepository());
        CustomNotificationManager.getInstance().addListener(new LevelUpHandler());
        CustomNotificationManager.getInstance().addListener(new UserHomeRefreshHandler());
        CustomNotificationManager.getInstance().addListener(new GameOrderHandler());
        CustomNotificationManager.getInstance().addListener(new ChatRoomOrderHandler());
        CustomNotificationManager.getInstance().addListener(new TipsEventHandler());
        CustomNotificationManager.getInstance().addListener(new GenericEventHandler());
        CustomNotificationManager.getInstance().addListener(new KickOutHandler());
        AppMethodBeat.o(99342);
    }

}
