/*
 * Tests DownloadManager against a local HTTP server that answers every request to /gone.json with
 * a 404 page. The test's listener counts down a latch on success or on failure, so the test thread
 * waits for the queue's background work. It then checks which callback ran and that the target
 * file was not written.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The serial download queue (the emoji search files): a server that answers with an error page
 * gets the task reported failed, and nothing is saved as the file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadManagerTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later from getAddress;
        // backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gone.json", exchange -> {
            byte[] page = "<html>404 Not Found</html>".getBytes(StandardCharsets.UTF_8);
            // The body length is sent as the content length, so the client receives a complete
            // error page along with the 404 status.
            exchange.sendResponseHeaders(404, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void anErrorAnswerIsReportedFailedAndSavesNoFile() throws Exception {
        // The target is in the app's cache directory; the test later checks that no file exists
        // there.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "allSearchModel");
        // A thread-safe list, because callbacks may arrive on the download thread while the test
        // thread reads it.
        List<String> heard = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        DownloadManager manager = new DownloadManager();
        // Only onSucceeded and onFailed count down the latch, so progress reports alone never end
        // the wait.
        manager.addListener(new DownloadManager.DownloadListener2() {
            @Override
            public void onProgress(DownloadManager.DownloadTask task, int progress) {
            }

            @Override
            public void onSucceeded(DownloadManager.DownloadTask task) {
                heard.add("succeeded");
                done.countDown();
            }

            @Override
            public void onFailed(DownloadManager.DownloadTask task) {
                heard.add("failed");
                done.countDown();
            }
        });
        DownloadManager.DownloadTask task = new DownloadManager.DownloadTask();
        task.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/gone.json";
        task.filePath = file.getPath();
        manager.addTask(task);

        // Waits up to ten seconds; a false result means neither outcome was reported.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(List.of("failed"), heard);
        assertFalse(file.exists());
    }
}
