/*
 * Checks the API environment switch. Tapping the UAT button writes "uat" to DebugPrefs and
 * EnvironmentService at once and stores the test backend's base URL as the API host. Only later
 * does it start a restart intent and finish the activity. The test advances the main looper by one
 * second to reach that restart.
 */
package com.velvatra.debug;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.velvatra.debug.menu.apienv.SwitchApiEnvActivity;
import com.velvatra.environment.EnvironmentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.BackendServer;
import backend.TestBackend;
import debugprefs.DebugPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Debug menu, API environment: a tap stores the environment and restarts; hosts stay on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchApiEnvTest {
    private BackendServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void tapUatStoresEnvironmentKeepsHostAndRestarts() throws Exception {
        server = TestBackend.start();
        ActivityController<SwitchApiEnvActivity> controller = Robolectric.buildActivity(SwitchApiEnvActivity.class).setup();
        SwitchApiEnvActivity activity = controller.get();

        activity.findViewById(debugres.ResId.btn_uat).performClick();

        assertEquals("uat", DebugPrefs.get("key_api_env", ""));
        assertEquals("uat", EnvironmentService.getInstance().getEnvironmentName());
        // The host preference keeps the backend's base URL, so later calls still reach the test
        // server.
        assertEquals(server.baseUrl(), DebugPrefs.get("key_api_host", ""));
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is started right after the tap; the restart waits on the looper.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // Advancing the main looper clock by 1000 ms runs the delayed restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        // The restart intent must carry FLAG_ACTIVITY_CLEAR_TASK, so the old task is cleared when
        // it starts.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
