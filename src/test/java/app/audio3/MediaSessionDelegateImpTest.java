/*
 * Checks, under Robolectric, that the playback delegate starts its MediaPlayer only after an
 * audio-focus request is granted, and that it reports each request's outcome to the callback. The
 * shadow AudioManager's next-response setting decides the answer to each request, and idling the
 * main looper lets anything the delegate posted run before the checks.
 */
package app.audio3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaSessionDelegateImpTest {

    @Test
    public void playbackStartsOnlyOnceTheSystemGrantsAudioFocus() {
        Context context = RuntimeEnvironment.getApplication();
        // Set up before the delegate is built, so it is ready when the first focus request is
        // made.
        AudioFocusManager.initialize(context);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A one-element array lets the anonymous player's start() record the call, since captured
        // locals must be effectively final.
        boolean[] started = {false};
        List<Boolean> results = new ArrayList<>();
        MediaSessionDelegateImp delegate = new MediaSessionDelegateImp();
        // Overriding start() replaces real playback with a flag, so the test sees only whether the
        // delegate tried to play.
        delegate.setMediaPlayer(new MediaPlayer() {
            @Override
            public void start() {
                started[0] = true;
            }
        });

        // Another app (a phone call) holds the focus: the player stays stopped.
        shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        delegate.requestPlayback(false, granted -> results.add(granted));
        // Idled after each request so a result posted to the main thread reaches the callback
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(started[0]);

        shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        delegate.requestPlayback(false, granted -> results.add(granted));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(started[0]);
        // Both requests are reported in order: the refused one as false, the granted one as true.
        assertEquals(Arrays.asList(false, true), results);
    }
}
