/*
 * Exercises the crash reporter against the test backend. setUp initialises it with an app version
 * and a report URL on the backend, and each test writes crash logs in the xCrash text layout into
 * the cache directory. One test sends a log, then checks the fields the backend received and that
 * the file is deleted afterwards. The other checks that buildReportContent returns null for a
 * finalizer-watchdog timeout and deletes that file, then stops building reports after a per-day
 * count.
 */
package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.info.CrashConfig;
import backend.BackendServer;
import backend.CrashEndpoints;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CrashReporterTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        CrashMonitor.Options options = new CrashMonitor.Options();
        // The appVersion set here is what the uploaded report is expected to carry.
        options.config = new CrashConfig(false);
        options.config.appVersion = "3.1.0";
        // Points uploads at the test backend's crash endpoint.
        options.reportUrl = server.baseUrl() + "/crash/report";
        CrashReporter.initialize(app, options);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The head of a Java crash log as xCrash writes it. */
    private static final String HEAD = "*** *** *** *** *** *** *** *** *** *** *** *** *** *** *** ***\n"
            + "Tombstone maker: 'xCrash 3.1.0'\nCrash type: 'java'\n";

    private File javaCrashLog(String name, String thread) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // The line after "java stacktrace:" is expected to become the report's reason and the text
        // after "name: " its threadName; the Room.enter frame lets the test find the stack in the
        // content.
        String log = HEAD + "pid: 1, tid: 1, name: " + thread + "  >>> com.daltedex.andoridclient <<<\n\n"
                + "java stacktrace:\n"
                + "java.lang.IllegalStateException: room closed\n"
                + "\tat com.zalvozo.songroom.Room.enter(Room.java:12)\n"
                + "\n"
                + "logcat:\n"
                + "I/Room: entering\n";
        Files.write(file.toPath(), log.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void aJavaCrashLogIsUploadedAndThenDeleted() throws Exception {
        File log = javaCrashLog("crash-1.log", "main");
        CrashReporter.sendCrashLog(log.getPath(), log.getName(), false);
        CrashEndpoints crashes = server.area(CrashEndpoints.class);
        // The file is deleted after the upload, so its absence ends the wait.
        TestBackend.await(() -> !log.exists());

        assertEquals(1, crashes.reports.size());
        JsonObject report = crashes.reports.get(0);
        assertEquals("java", report.get("type").getAsString());
        assertEquals("java.lang.IllegalStateException: room closed", report.get("reason").getAsString());
        assertEquals("main", report.get("threadName").getAsString());
        assertEquals("3.1.0", report.get("appVersion").getAsString());
        assertTrue(report.get("content").getAsString().contains("Room.enter"));
        assertFalse(log.exists());
    }

    @Test
    public void finalizerTimeoutsAreDroppedAndJavaCrashesStopAtTheDailyQuota() throws Exception {
        File watchdog = new File(app.getCacheDir(), "crash-w.log");
        Files.write(watchdog.toPath(), (HEAD + "pid: 1, tid: 5, name: FinalizerWatchdogDaemon  >>> com.daltedex.andoridclient <<<\n\njava stacktrace:\n"
                + "java.util.concurrent.TimeoutException: finalize timed out\n\n").getBytes(StandardCharsets.UTF_8));
        // A TimeoutException on FinalizerWatchdogDaemon yields no report content, and its file is
        // removed.
        assertNull(CrashReporter.buildReportContent(watchdog.getPath(), watchdog.getName()));
        assertFalse(watchdog.exists());

        int built = 0;
        // Seven fresh logs with distinct names and threads, yet only five are expected to yield
        // content, so the later ones on the same day are refused.
        for (int i = 0; i < 7; i++) {
            File log = javaCrashLog("crash-q" + i + ".log", "worker-" + i);
            if (CrashReporter.buildReportContent(log.getPath(), log.getName()) != null) built++;
        }
        assertEquals(5, built);
    }
}
