/*
 * Checks that a render-frame message reaching a room driver's KTV plugin calls its event handler's
 * `onPrepare`. The plugin is added to a fresh RoomDriver and given a handler that counts prepares.
 * The message is dispatched and the main looper is drained. The count must then be exactly one.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velvatra.sona.component.ComponentMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import app.floatwindow.model.ToggleConfig;
import app.sona.listener.AudioSessionListener;
import app.sona.plugin.KtvPlugin;
import app.user3.RoomDriver;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioKtvPluginTest {

    @Test
    public void aRenderedFrameTellsTheEventHandlerTheKtvIsPrepared() {
        AtomicInteger prepared = new AtomicInteger();
        RoomDriver driver = new RoomDriver();
        // `addPlugin` returns the plugin instance, so the handler is set on the very plugin the
        // driver dispatches to.
        driver.addPlugin(KtvPlugin.class).setEventHandler(new AudioSessionListener() {
            @Override public void onPrepare() { prepared.incrementAndGet(); }
            @Override public void onSessionUpdate(ToggleConfig.Payload payload) { }
        });

        driver.dispatchMessage(ComponentMessage.AUDIO_VIDEO_RENDER_FRAME, "s1");
        // The handler is reached through posted main-looper work, so the looper is drained before
        // counting.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, prepared.get());
    }
}
