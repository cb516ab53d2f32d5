package media;

import com.velvatra.android.audioservice.ActionType;

/**
 * An action asked of a session, and where the session reports how it went: code 0 done, other
 * codes refused (with a message for the user).
 */
public interface ActionResult {
    ActionType actionType();

    /** The type of the session that asks. */
    String callSessionType();

    void result(int code, String message);
}
