package backpress;

/**
 * A fragment that wants the back key first (say, to close an open panel): returns true when it
 * consumed the press.
 */
public interface BackPressHandler {
    boolean handleBackPress();
}
