/*
 * Checks that AudioMixPlugin, given an audio-mix buffer message, notifies its event handler
 * exactly once.
 */
package voicechat.plugin;

import static org.junit.Assert.assertEquals;

import com.velvatra.sona.component.ComponentMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import app.audio2.AudioMixBuffer;
import app.sona.listener.VoiceMixListener;
import app.user3.RoomDriver;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioMixPluginTest {

    @Test
    public void aMixBufferTellsTheEventHandlerTheMixIsReady() {
        AtomicInteger ready = new AtomicInteger();
        AudioMixPlugin plugin = new AudioMixPlugin(new RoomDriver());
        // The cast makes the method reference a VoiceMixListener whose callback only bumps the
        // counter, so the count equals the number of notifications.
        plugin.setEventHandler((VoiceMixListener) ready::incrementAndGet);

        plugin.onMessage(ComponentMessage.AUDIO_MIX_BUFFER, new AudioMixBuffer(new byte[4]));

        assertEquals(1, ready.get());
    }
}
