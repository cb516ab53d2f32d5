package session;

import com.velvatra.android.audioservice.ActionType;

/**
 * An action asked of the running session, and where its result goes (0 for done).
 */
public interface ActionCallback {
    ActionType actionType();

    void result(int errorCode, String callSessionType);

    String callSessionType();
}
