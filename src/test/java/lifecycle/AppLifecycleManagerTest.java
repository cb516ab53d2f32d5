/*
 * Registers StApplicationLifeCycle on the test application, then drives plain activities through
 * their lifecycles. It checks AppLifecycleManager's current activity, its foreground flag and the
 * events its listener receives. The second test creates one activity before registration.
 */
package lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLifecycleManagerTest {

    @Test
    public void listenersHearForegroundBackgroundAndExit() {
        // Registration happens before any activity is built, so every lifecycle callback in this
        // test is counted.
        StApplicationLifeCycle.register(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        AppLifecycleManager.AppLifecycleListener listener = new AppLifecycleManager.AppLifecycleListener() {
            @Override
            public void onForeground() {
                heard.add("foreground");
            }

            @Override
            public void onBackground() {
                heard.add("background");
            }

            @Override
            public void onExit() {
                heard.add("exit");
            }
        };
        // getInstance returns one shared manager, so the listener is removed in finally to keep it
        // out of other tests.
        AppLifecycleManager manager = AppLifecycleManager.getInstance();
        manager.addListener(listener);
        try {
            ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
            ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
            // The current activity is the most recently created one.
            assertSame(second.get(), manager.getCurrentActivity());
            assertTrue(manager.isForeground());

            second.pause().stop().destroy();
            // Once second is destroyed, the current activity falls back to first.
            assertSame(first.get(), manager.getCurrentActivity());
            first.pause().stop();
            // Stopping the last started activity moves the app to the background.
            assertFalse(manager.isForeground());
            first.destroy();

            // Exactly three events, in this order. Starting second adds none, stopping first gives
            // background, and destroying the last one gives exit.
            assertEquals("[foreground, background, exit]", heard.toString());
        } finally {
            manager.removeListener(listener);
        }
    }

    @Test
    public void anActivityStartedBeforeRegistrationKeepsTheAppInTheForegroundWhenItStops() {
        // splash starts before registration, so its start is never counted. Its later stop must
        // not push the app into the background while login is still started.
        ActivityController<Activity> splash = Robolectric.buildActivity(Activity.class).setup();
        StApplicationLifeCycle.register(RuntimeEnvironment.getApplication());
        ActivityController<Activity> login = Robolectric.buildActivity(Activity.class).setup();

        splash.pause().stop().destroy();
        assertTrue(AppLifecycleManager.getInstance().isForeground());
        // Teardown leaves no started activity behind.
        login.pause().stop().destroy();
    }
}
