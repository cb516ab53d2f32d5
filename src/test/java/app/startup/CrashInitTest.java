package app.startup;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import agreement.AgreementEvent;
import backend.BackendServer;
import backend.CrashEndpoints;
import backend.TestBackend;

/**
 * The crash reports start with the SDKs once the user agreement is accepted: a crash log left by an
 * earlier run is sent, and an exception no code catches is logged and sent at once.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashInitTest {

    @Test
    public void aLeftCrashLogAndAnUncaughtExceptionReachTheServer() throws Exception {
        BackendServer server = TestBackend.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            File left = new File(app.getFilesDir(), "tombstones/tombstone_00001600000000000000_1.0__" + app.getPackageName() + ".java.xcrash");
            left.getParentFile().mkdirs();
            Files.write(left.toPath(), ("*** *** *** *** *** *** *** *** *** *** *** *** *** *** *** ***\nCrash type: 'java'\n"
                    + "pid: 1, tid: 1, name: main  >>> " + app.getPackageName() + " <<<\n\n"
                    + "java stacktrace:\njava.lang.NullPointerException: earlier\n\n").getBytes(StandardCharsets.UTF_8));
            // The user accepts the agreement, as on the splash screen: the SDKs start.
            EventBus.getDefault().post(new AgreementEvent("splash"));
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("room closed");
            }, "worker");
            worker.start();
            worker.join();

            List<JsonObject> reports = server.area(CrashEndpoints.class).reports;
            TestBackend.await(() -> reports.size() == 2 && !left.exists());
            Set<String> seen = reports.stream().map(r -> r.get("threadName").getAsString() + ": " + r.get("reason").getAsString())
                    .collect(Collectors.toSet());
            assertEquals(Set.of("main: java.lang.NullPointerException: earlier", "worker: java.lang.IllegalStateException: room closed"), seen);
        } finally {
            server.stop();
        }
    }
}
