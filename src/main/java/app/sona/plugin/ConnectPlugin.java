/*
 * Declares the connect plugin, tagged CONNECT and typed with ExtraBundle and MessageListener; its
 * one call sends a ConnectMessage and reports the outcome through a PluginCallback.
 */
package app.sona.plugin;

import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation;
import com.velvatra.sona.plugin.entity.PluginEnum;
import com.velvatra.sona.plugin.internal.ConnectMessage;

import app.floatwindow.model.ExtraBundle;
import app.sona.listener.MessageListener;

@SonaPluginAnnotation(PluginEnum.CONNECT)
public interface ConnectPlugin extends BasePlugin<ExtraBundle, MessageListener> {

    void sendConnectMessage(ConnectMessage message, PluginCallback callback);
}
