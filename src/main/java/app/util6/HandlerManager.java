/*
 * Hands out Android Handlers. A lazily made singleton keeps a map from name to a started
 * HandlerThread, and each newHandler call wraps a fresh Handler around that thread's looper, so
 * handlers made with the same name post to one shared background thread. getMainHandler separately
 * caches one Handler on the main looper.
 */
package app.util6;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.HashMap;

public final class HandlerManager {
  public static HandlerManager instance;
  public static Handler mainHandler;
  /**
   * Keyed by the exact name passed in, and locked on itself in obtainThread.
   */
  public final HashMap<String, HandlerThread> threads;

  public HandlerManager() {
    AppMethodBeat.i(81978);
    this.threads = new HashMap<>();
    AppMethodBeat.o(81978);
  }

  public static synchronized HandlerManager getInstance() {
    AppMethodBeat.i(81977);
    if (instance == null) {
      instance = new HandlerManager();
    }
    HandlerManager manager = instance;
    AppMethodBeat.o(81977);
    return manager;
  }

  public static Handler getMainHandler() {
    AppMethodBeat.i(81979);
    if (mainHandler == null) {
      mainHandler = new Handler(Looper.getMainLooper());
    }
    Handler handler = mainHandler;
    AppMethodBeat.o(81979);
    return handler;
  }

  // Returns the started handler thread for the given name, creating it on first use.
  public final HandlerThread obtainThread(String name) {
    AppMethodBeat.i(81984);
    try {
      synchronized (this.threads) {
        HandlerThread thread = this.threads.get(name);
        if (thread == null) {
          // A null or empty name gives the thread name HT-Default but is stored under its own key,
          // so it does not share the thread created for "Default".
          thread = new HandlerThread("HT-" + (TextUtils.isEmpty(name) ? "Default" : name));
          // The thread must be started before use, because getLooper returns null for a thread
          // that is not alive.
          thread.start();
          this.threads.put(name, thread);
        }
        return thread;
      }
    }
    finally {
      AppMethodBeat.o(81984);
    }
  }

  public final Handler getDefaultHandler() {
    AppMethodBeat.i(81981);
    Handler handler = newHandler("Default");
    AppMethodBeat.o(81981);
    return handler;
  }

  public final Handler newHandler(String name) {
    AppMethodBeat.i(81982);
    Handler handler = new Handler(obtainThread(name).getLooper());
    AppMethodBeat.o(81982);
    return handler;
  }
}
