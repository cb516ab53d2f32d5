/*
 * Wraps the IM core's login status. isReady reads the status directly, while addListener queues a
 * callback for the next LOGINED event. The first addListener call registers a single online-status
 * observer, and that observer stays registered. Each LOGINED event empties the listener list, so a
 * listener fires at most once and must be added again to hear about a later login. The class also
 * hands out one shared options object and the consult session and user singletons.
 */
package app.res4;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.qiyukf.unicorn.api.YSFOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import core.ConsultSessions;
import core.ConsultUsers;

/**
 * The customer-service SDK's state: it is ready once its IM core is logged in; listeners waiting for
 * that are told once, on the main thread, when the login completes.
 */
public final class AppUtils2 {
    private static final YSFOptions options = new YSFOptions();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Only read and set under addListener's lock, so the observer is registered once even when
     * several threads add listeners at the same time.
     */
    private static boolean observing;

    public interface Listener {
        void onChanged();
    }

    private AppUtils2() {
    }

    public static boolean isReady() {
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    /**
     * A listener added while the core is already logged in is not called until a later LOGINED
     * event, so check isReady before waiting.
     */
    public static synchronized void addListener(Listener listener) {
        listeners.add(listener);
        if (!observing) {
            observing = true;
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
                @Override
                public void onEvent(StatusCode code) {
                    if (code == StatusCode.LOGINED) {
                        // The loop walks a snapshot of the copy-on-write list, so removing entries
                        // inside it is allowed. A listener added during the loop is not in the
                        // snapshot and waits for the next LOGINED event.
                        for (Listener l : listeners) {
                            listeners.remove(l);
                            l.onChanged();
                        }
                    }
                }
            }, true);
        }
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public static YSFOptions getOptions() {
        return options;
    }

    public static ConsultSessions getSessionManager() {
        return ConsultSessions.INSTANCE;
    }

    public static ConsultUsers getUserInfoService() {
        return ConsultUsers.INSTANCE;
    }
}
