/*
 * Hands out Handlers: one cached Handler on the main looper, fresh main-looper Handlers on demand,
 * and Handlers bound to background HandlerThreads that getHandlerThread creates once per name and
 * keeps in threadMap. createHandler goes through that cache, so repeated calls with one name
 * return distinct Handlers sharing a single thread.
 */
package app.thread;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.HashMap;

/**
 * Handler管理器
 *
 */
public final class HandlerManager {

    public final HashMap<String, HandlerThread> threadMap;
    public static Handler mainHandler;
    public static HandlerManager instance;

    public HandlerManager() {
        AppMethodBeat.i(97052);
        this.threadMap = new HashMap<>();
        AppMethodBeat.o(97052);
    }

    /**
     * The first caller's context fixes the looper; later calls ignore appCtx and return the same
     * Handler.
     */
    public static synchronized Handler getMainHandler(Context appCtx) {
        AppMethodBeat.i(97048);
        if (mainHandler == null) {
            mainHandler = new Handler(appCtx.getMainLooper());
        }
        Handler handler = mainHandler;
        AppMethodBeat.o(97048);
        return handler;
    }

    public static synchronized HandlerManager getInstance() {
        AppMethodBeat.i(97045);
        if (instance == null) {
            instance = new HandlerManager();
        }
        HandlerManager handlerManager = instance;
        AppMethodBeat.o(97045);
        return handlerManager;
    }

    /**
     * Unlike getMainHandler, builds a new Handler on every call.
     */
    public static Handler createMainHandler(Context appCtx) {
        AppMethodBeat.i(97049);
        Handler handler = new Handler(appCtx.getMainLooper());
        AppMethodBeat.o(97049);
        return handler;
    }

    public final Handler createHandler(String threadName) {
        AppMethodBeat.i(97054);
        Handler handler = new Handler(getHandlerThread(threadName).getLooper());
        AppMethodBeat.o(97054);
        return handler;
    }

    public final HandlerThread getHandlerThread(String threadName) {
        HandlerThread handlerThread;
        AppMethodBeat.i(97061);
        // Locking the map makes lookup and insert one step, so concurrent callers with the same
        // name get the same thread.
        synchronized (this.threadMap) {
            try {
                handlerThread = this.threadMap.get(threadName);
                if (handlerThread == null) {
                    // A null or empty name yields thread name HT-Default, but the raw name stays
                    // the key, so null and empty get separate threads.
                    HandlerThread it = new HandlerThread("HT-" + (TextUtils.isEmpty(threadName) ? "Default" : threadName));
                    it.start();
                    this.threadMap.put(threadName, it);
                    handlerThread = it;
                }
            } catch (Throwable th) {
                AppMethodBeat.o(97061);
                throw th;
            }
        }
        AppMethodBeat.o(97061);
        return handlerThread;
    }
}
