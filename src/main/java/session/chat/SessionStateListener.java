/*
 * Empty StateEvent.Listener; its constructor ignores the view it is given.
 */
package session.chat;

import loader.StateEvent;

public final class SessionStateListener implements StateEvent.Listener {

    public SessionStateListener(final ChatSessionView chatView) {
    }
}
