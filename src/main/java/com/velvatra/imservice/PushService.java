package com.velvatra.imservice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Messages that reach the app as an IM push (each with the push key that tags its notification):
 * every registered listener is told of each one.
 */
public class PushService {

    public interface PushListener {
        void onPush(String pushKey, IMessage message);
    }

    private final List<PushListener> listeners = new CopyOnWriteArrayList<>();

    public void addPushListener(PushListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Hands a pushed message to the listeners. */
    public void dispatchPush(String pushKey, IMessage message) {
        for (PushListener listener : listeners) {
            listener.onPush(pushKey, message);
        }
    }
}
