/*
 * Declares the admin plugin, tagged ADMIN and typed with AdminRequest and ModerationListener;
 * handleAdminEvent reports through a RequestCallback.
 */
package app.sona.plugin;

import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation;
import com.velvatra.sona.plugin.entity.PluginEnum;

import app.floatwindow.model.AdminRequest;
import app.sona.listener.ModerationListener;
import app.voice.RequestCallback;

@SonaPluginAnnotation(PluginEnum.ADMIN)
public interface AdminPlugin extends BasePlugin<AdminRequest, ModerationListener> {

    void handleAdminEvent(RequestCallback callback);
}
