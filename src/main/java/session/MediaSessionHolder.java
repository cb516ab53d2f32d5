package session;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The media sessions registered now; the running one (if any) is the one others must yield to.
 */
public class MediaSessionHolder {
    private static final MediaSessionHolder INSTANCE = new MediaSessionHolder();

    private final List<CallSession> sessions = new ArrayList<>();

    public static MediaSessionHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void register(CallSession session) {
        if (session != null && !sessions.contains(session)) {
            sessions.add(session);
        }
    }

    public synchronized void unregister(CallSession session) {
        sessions.remove(session);
    }

    /**
     * The last registered session that is running, else the last registered one, else null.
     */
    public synchronized CallSession getSession() {
        for (int i = sessions.size() - 1; i >= 0; i--) {
            if (sessions.get(i).isRunning()) {
                return sessions.get(i);
            }
        }
        return sessions.isEmpty() ? null : sessions.get(sessions.size() - 1);
    }

    /**
     * Tells the user on activity why the running session keeps them out: message with one button
     * (listener may be null: the button only closes the dialog).
     */
    public void showTipDialog(Activity activity, String message, String button, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(button, listener).show();
    }
}
