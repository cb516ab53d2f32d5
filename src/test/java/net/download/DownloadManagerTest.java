/*
 * Runs the download manager against a local test backend that is started before each test and
 * stopped after it. Each task reports to a Heard listener, and because downloads finish off the
 * test thread, the tests poll with TestBackend.await until the flags they need are set. One test
 * points two tasks at the same url and checks both destinations and the cleanup; the other points
 * a task at a file the backend never served.
 */
package net.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

import backend.BackendServer;
import backend.FileEndpoints;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadManagerTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What one task heard. */
    static class Heard implements TaskListener {
        /**
         * Volatile because the callbacks write these fields on the download side while the await
         * lambdas read them on the test thread. added starts at -2 rather than 0, so the length
         * assertion fails if onAdded never fired.
         */
        volatile boolean completed, failed;
        volatile long added = -2, progress;

        public void onCompleted() { completed = true; }
        public void onProgress(long length) { progress = length; }
        public void onFailed() { failed = true; }
        public void onAdded(long length) { added = length; }
        public void onCancelled() { }
    }

    @Test
    public void twoTasksForOneUrlShareOneDownloadAndEachGetsTheFile() throws Exception {
        // The 18-character phrase repeated 500 times gives 9000 bytes, which is the length onAdded
        // must report.
        byte[] effect = "gift effect bytes ".repeat(500).getBytes(StandardCharsets.UTF_8);
        String url = server.area(FileEndpoints.class).put("effect-3.zip", effect);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "res");
        dir.mkdirs();
        Heard a = new Heard(), b = new Heard();
        ResourceTask first = new ResourceTask(url, new File(dir, "a.zip").getPath(), a);
        ResourceTask second = new ResourceTask(url, new File(dir, "b.zip").getPath(), b);

        // Both tasks are queued for one url before either can finish; each must still end with its
        // own complete copy at its own path.
        DownloadManager.getInstance().addTask(first);
        DownloadManager.getInstance().addTask(second);
        TestBackend.await(() -> a.completed && b.completed);

        assertTrue(a.completed && b.completed);
        assertEquals(effect.length, a.added);
        assertArrayEquals(effect, Files.readAllBytes(new File(dir, "a.zip").toPath()));
        assertArrayEquals(effect, Files.readAllBytes(new File(dir, "b.zip").toPath()));
        // the download's own file is handed on, not left behind; the url is free again
        assertFalse(new File(first.getFullUrl()).exists());
        assertNull(DownloadManager.getInstance().getTasks(url));
    }

    @Test
    public void aMissingFileFailsItsTasks() throws Exception {
        Heard heard = new Heard();
        File key = new File(RuntimeEnvironment.getApplication().getCacheDir(), "absent.png");
        // This url names a file never put into FileEndpoints, so the task must fail and leave
        // nothing at its target path.
        DownloadManager.getInstance().addTask(new ResourceTask(server.baseUrl() + "/files/absent.png", key.getPath(), heard));
        TestBackend.await(() -> heard.failed);

        assertTrue(heard.failed);
        assertFalse(heard.completed);
        assertFalse(key.exists());
    }
}
