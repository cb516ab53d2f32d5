/*
 * Checks what VideoSessionDelegate does to its play view when it is paused and then played again
 * while audio focus is held. The view is a dynamic proxy that records every call with its
 * arguments. It answers `getCurrentPosition` with 4000, boolean methods with false and all else
 * with null. The expected trace is a pause, a position read, two stops, then a fresh start from
 * 4000 with looping off.
 */
package app.media.playback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.slkmedia.mediaplayer.VideoViewInterface;

import app.audio3.AudioFocusManager;

import java.lang.reflect.Proxy;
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
public class VideoSessionDelegateTest {

    @Test
    public void pausedWhileHoldingFocusPlaysOnFromThePausedPosition() {
        AudioFocusManager.initialize(RuntimeEnvironment.getApplication());
        AudioFocusManager.setFocusHeld(true);
        List<String> calls = new ArrayList<>();
        VideoViewInterface view = (VideoViewInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VideoViewInterface.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    // Returning false for boolean methods is needed because a null returned for a
                    // primitive return type throws a NullPointerException when unboxed.
                    return method.getName().equals("getCurrentPosition") ? 4000
                            : method.getReturnType() == boolean.class ? false : null;
                });
        VideoSessionDelegate delegate = new VideoSessionDelegate();
        delegate.setPlayView(view);

        delegate.onPause();
        delegate.onPlay();
        // Part of the resume runs as posted main-looper work, so the looper is drained before the
        // call trace is compared.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("pause", "getCurrentPosition", "stop[false]", "stop[false]",
                "prepareAsyncWithStartPos[4000]", "setLooping[false]"), calls);
    }
}
