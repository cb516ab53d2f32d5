/*
 * Sends tracking calls through Analytics to the AnalyticsEndpoints area of a test backend, which
 * keeps each uploaded event as a JSON object in collector.events. To show that nothing was sent,
 * the tests submit an empty task to AnalyticsManager's static uploader executor and wait for it to
 * finish. The second test turns upload off through Tracker.initWithOptions. It restores
 * Tracker.initialized and the upload switch in finally, because both are static and would carry
 * over into other tests.
 */
package tracker;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import analytics.Analytics;
import app.analytics.TrackConfig;
import app.tracker.Tracker;
import backend.AnalyticsEndpoints;
import backend.BackendServer;
import backend.TestBackend;

/** Tracking events go to the collector of the environment's API host in batches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsUploadTest {
    private BackendServer server;
    private AnalyticsEndpoints collector;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        collector = server.area(AnalyticsEndpoints.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPageViewWaitsInTheBatchAndAnImmediateClickUploadsBoth() throws Exception {
        Analytics.trackPage("home", null, Collections.singletonMap("tab", "songs"));
        // the tracker's one upload thread has sent what it was handed so far: nothing
        Future<?> behind = ReflectionHelpers.<ExecutorService>getStaticField(AnalyticsManager.class, "uploader").submit(() -> { });
        // Waiting for the empty task proves the earlier work is done only because, as noted above,
        // the executor runs tasks on one thread in order.
        TestBackend.await(behind::isDone);
        assertEquals(0, collector.events.size());

        // The final true makes this click upload at once, taking the waiting page view with it, so
        // the page view arrives first and the click second.
        Analytics.trackClick("btn_sing", "home", "login", null, true);

        TestBackend.await(() -> collector.events.size() == 2);
        assertEquals("pv", collector.events.get(0).get("event").getAsString());
        // The extra map given to trackPage is spread into the event as top-level fields, and the
        // click's first argument arrives as element_id.
        assertEquals("songs", collector.events.get(0).get("tab").getAsString());
        assertEquals("click", collector.events.get(1).get("event").getAsString());
        assertEquals("btn_sing", collector.events.get(1).get("element_id").getAsString());
    }

    @Test
    public void aTrackerStartedWithoutUploadSendsNothing() throws Exception {
        try {
            // The last argument, false, starts the tracker with upload off, so even an immediate
            // click must not reach the collector.
            Tracker.initWithOptions(RuntimeEnvironment.getApplication(), new TrackConfig(), false);
            Analytics.trackClick("btn_sing", "home", "login", null, true);
            Future<?> behind = ReflectionHelpers.<ExecutorService>getStaticField(AnalyticsManager.class, "uploader").submit(() -> { });
            TestBackend.await(behind::isDone);
            assertEquals(0, collector.events.size());
        } finally {
            Tracker.initialized = false;
            AnalyticsManager.INSTANCE.setUploadEnabled(true);
        }
    }
}
