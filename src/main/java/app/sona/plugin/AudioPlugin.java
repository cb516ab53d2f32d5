/*
 * Declares the audio plugin, tagged AUDIO and typed with ToggleConfig and SpeakerEventListener.
 * Recording and the speaker are each switched by their own pair of calls, and every call reports
 * through a PluginCallback.
 */
package app.sona.plugin;

import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation;
import com.velvatra.sona.plugin.entity.PluginEnum;

import app.floatwindow.model.ToggleConfig;
import app.sona.listener.SpeakerEventListener;

@SonaPluginAnnotation(PluginEnum.AUDIO)
public interface AudioPlugin extends BasePlugin<ToggleConfig, SpeakerEventListener> {

    void startRecording(PluginCallback callback);

    void stopRecording(PluginCallback callback);

    void enableSpeaker(PluginCallback callback);

    void disableSpeaker(PluginCallback callback);

    /**
     * True turns the microphone on, false mutes it: the room's setMute(mute) passes !mute.
     */
    void setMicMuted(boolean isMute, PluginCallback callback);
}
