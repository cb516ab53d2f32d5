package conversation;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** What a chat screen's parts ask of the screen that holds them. */
public interface SessionCallbacks {
    boolean sendMessage(IMMessage message, boolean resend);

    void onHideInput();

    boolean isInputAllowed();

    boolean canSend(boolean isChatMessage);

    /** A message the customer-service server pushed for the screen; a screen that shows it overrides this. */
    default void onMessageReceived(IMMessage message, boolean fromHistory) {
    }

    default boolean isReady(boolean wait) {
        return true;
    }
}
