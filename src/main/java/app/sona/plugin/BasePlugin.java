package app.sona.plugin;

import app.floatwindow.model.BaseModel2;
import app.sona.listener.ListenerAttachable;

/**
 * R is the model type passed to attach, and T is the listener type accepted as the event handler.
 */
public interface BasePlugin<R extends BaseModel2, T extends ListenerAttachable> {
    /**
     * Returns a plugin, so calls can be chained.
     */
    BasePlugin attach(R model);
    void setEventHandler(T listener);
}
