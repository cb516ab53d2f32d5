/*
 * Keeps one process-wide set of ids recorded through onReceived, so isReceived can check them from
 * any thread; null ids are ignored and entries are never removed.
 */
package app.ui.message;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The form messages the chat received, by message id. */
public final class FormMessageTracker {
    private static final Set<String> received = ConcurrentHashMap.newKeySet();

    private FormMessageTracker() {
    }

    public static void onReceived(String uuid) {
        if (uuid != null) {
            received.add(uuid);
        }
    }

    public static boolean isReceived(String uuid) {
        return uuid != null && received.contains(uuid);
    }
}
