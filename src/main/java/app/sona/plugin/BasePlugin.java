/*
 * Common plugin contract: attach a model, and get or set the event handler.
 */
package app.sona.plugin;

import app.sona.listener.ListenerAttachable;

public interface BasePlugin<R, T> {
    BasePlugin attach(Object model);
    void setEventHandler(ListenerAttachable listener);
    ListenerAttachable getEventHandler();
}
