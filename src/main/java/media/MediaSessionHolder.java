package media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The sessions that hold the device's sound (voice rooms, calls), so that whatever wants to play
 * next can see which one runs and ask it to pause or close.
 */
public final class MediaSessionHolder {
    private static final MediaSessionHolder INSTANCE = new MediaSessionHolder();
    private final List<CallSession> sessions = new ArrayList<>();

    public static MediaSessionHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void register(CallSession session) {
        if (session != null && !sessions.contains(session)) sessions.add(session);
    }

    public synchronized void unregister(CallSession session) {
        sessions.remove(session);
    }

    /** The running session registered last, or null. */
    public synchronized CallSession getCurrentSession() {
        for (int i = sessions.size() - 1; i >= 0; i--) {
            if (sessions.get(i).isRunning()) return sessions.get(i);
        }
        return null;
    }

    /** Tells the user why the session stops what they asked for. */
    public void showTipDialog(Activity activity, String message, String button, DialogInterface.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .show();
    }
}
