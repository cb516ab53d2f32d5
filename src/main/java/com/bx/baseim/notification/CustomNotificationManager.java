/*
 * Keeps a process-wide registry of CustomNotificationListener objects in a copy-on-write list and
 * fans events out to them. The constructor builds an IM observer whose onEvent logs a non-null
 * notification's content and passes it to every non-null listener. dispatchCustomEvent sends a
 * type string and a data string only to listeners that are BaseCustomNotificationAction instances.
 * The singleton is created lazily through InstanceHolder on the first getInstance call.
 */
package com.bx.baseim.notification;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.model.CustomNotification;
import com.velvatra.imservice.sdk.IMObserver;

import chat.notification.action.BaseCustomNotificationAction;
import chat.notification.action.CustomNotificationListener;

import logging.Logger2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 自建推送管理器
 */

public class CustomNotificationManager {

    /**
     * CopyOnWriteArrayList lets add and remove run while a dispatch loop iterates; each loop walks
     * a snapshot, so a listener added or removed during dispatch takes effect from the next event.
     */
    public CopyOnWriteArrayList<CustomNotificationListener> listeners;

    private CustomNotificationManager() {
        AppMethodBeat.i(7588);
        listeners = new CopyOnWriteArrayList<>();
        new IMObserver<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification customNotification) {
                if (PatchDispatcher.dispatch(new Object[]{customNotification}, this, false, 2291, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(7574);
                if (customNotification == null) {
                    AppMethodBeat.o(7574);
                    return;
                }
                Logger2.log("CustomNotificationManager", customNotification.getContent());
                for (CustomNotificationListener l : listeners) {
                    // Skipped because addListener accepts null and the list stores it.
                    if (l == null) continue;
                    l.handleEvent(customNotification);
                }
                AppMethodBeat.o(7574);
            }
        };
        AppMethodBeat.o(7588);
    }

    public static CustomNotificationManager getInstance() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], null, true, 2293, 0);
        if (patchResult.isSupported) {
            return (CustomNotificationManager) patchResult.result;
        }
        AppMethodBeat.i(7589);
        CustomNotificationManager instance = InstanceHolder.getInstance();
        AppMethodBeat.o(7589);
        return instance;
    }

    public void addListener(CustomNotificationListener listener) {
        if (PatchDispatcher.dispatch(new Object[]{listener}, this, false, 2293, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(7595);
        // Duplicates are not filtered, so adding the same listener twice makes it receive each
        // event twice, and one removeListener call drops only the first copy.
        if (listeners != null) {
            listeners.add(listener);
        }
        AppMethodBeat.o(7595);
    }

    public void removeListener(CustomNotificationListener listener) {
        if (PatchDispatcher.dispatch(new Object[]{listener}, this, false, 2293, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(7597);
        if (listeners != null) {
            listeners.remove(listener);
        }
        AppMethodBeat.o(7597);
    }

    public void dispatchCustomEvent(String eb, String ev) {
        if (PatchDispatcher.dispatch(new Object[]{eb, ev}, this, false, 2293, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(7600);
        Logger2.log("CustomNotificationManager", "自建通知 type = " + eb + " data=" + ev);
        for (CustomNotificationListener l : listeners) {
            // instanceof filters out both plain listeners and null entries; for example, with
            // [action, null, plainListener] only action receives handleEvent(eb, ev).
            if (!(l instanceof BaseCustomNotificationAction)) continue;
            ((BaseCustomNotificationAction) l).handleEvent(eb, ev);
        }
        AppMethodBeat.o(7600);
    }

    public static class InstanceHolder {

        /**
         * Assigned once when InstanceHolder is initialized; class initialization runs once per
         * class loader, so concurrent first calls see the same instance.
         */
        public static CustomNotificationManager instance;

        static {
            AppMethodBeat.i(7582);
            instance = new CustomNotificationManager();
            AppMethodBeat.o(7582);
        }

        public static CustomNotificationManager getInstance() {
            return instance;
        }
    }
}
