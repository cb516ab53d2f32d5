/*
 * Tests IMFileManager.download against a local HttpServer that is started for each test on a free
 * loopback port. One path serves a fixed byte array and counts its requests. The other path
 * answers 404 and counts its requests. Each test passes a Result callback whose latch opens on the
 * first onFile or onError, so the test can wait for the asynchronous outcome. It then checks the
 * saved file, the reported url and the server's counters. JUnit makes a new instance for each
 * test, so the counters start at zero every time.
 */
package com.bx.im.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.download.DownloadCallback;

/**
 * The IM file manager's downloads (theme bubbles, emoji packs): a file is fetched once into the IM
 * cache and then served from it; a url that keeps failing is tried again, then reported failed;
 * a url without an extension is refused at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IMFileManagerTest {
    private HttpServer server;
    /**
     * Counts requests to /bubble.png, so the second download's use of the cache shows as an
     * unchanged count. It is atomic because the handler runs on the server's thread while the test
     * reads it on its own.
     */
    private final AtomicInteger hits = new AtomicInteger();
    /**
     * Counts requests to /gone.png, which equals the number of download attempts made for a
     * failing url.
     */
    private final AtomicInteger missing = new AtomicInteger();
    /**
     * Body served for /bubble.png; the downloaded file must hold exactly these bytes.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    @Before
    public void setUp() throws Exception {
        // The router is initialised against the Robolectric application before any IMFileManager
        // is built.
        ARouter.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, and url() reads that port back. A backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/bubble.png", exchange -> {
            hits.incrementAndGet();
            // The exact body length is sent as the content length, and the try block closes the
            // body, which ends the exchange.
            exchange.sendResponseHeaders(200, PNG.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PNG);
            }
        });
        server.createContext("/gone.png", exchange -> {
            missing.incrementAndGet();
            // A length of -1 means no body. Closing ends the exchange so the client sees the 404
            // at once.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * One-shot callback: whichever of onFile or onError comes first releases the latch. The
     * AtomicReferences carry values set on the download's thread to the test's thread. The field
     * that was not set stays null, and the tests assert on that.
     */
    private static final class Result implements DownloadCallback {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<String> path = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();

        @Override
        public void onFile(String url, String filePath) {
            path.set(filePath);
            done.countDown();
        }

        @Override
        public void onError(String url) {
            error.set(url);
            done.countDown();
        }
    }

    @Test
    public void downloadsOnceThenServesTheCachedFile() throws Exception {
        IMFileManager manager = new IMFileManager();
        Result first = new Result();
        // The first download goes to the server; the test waits up to ten seconds for it.
        manager.download(url("/bubble.png"), first);
        assertTrue(first.done.await(10, TimeUnit.SECONDS));
        assertNull(first.error.get());
        assertArrayEquals(PNG, Files.readAllBytes(new File(first.path.get()).toPath()));
        // getFilePath must map the url to the same cached path that onFile reported.
        assertEquals(first.path.get(), manager.getFilePath(url("/bubble.png")));

        Result second = new Result();
        // A short one-second wait suffices here, and a hit count still at 1 shows the file came
        // from the cache without a request.
        manager.download(url("/bubble.png"), second);
        assertTrue(second.done.await(1, TimeUnit.SECONDS));
        assertEquals(first.path.get(), second.path.get());
        assertEquals(1, hits.get());
    }

    @Test
    public void failingUrlIsRetriedThenReported() throws Exception {
        Result result = new Result();
        new IMFileManager().download(url("/gone.png"), result);
        // A longer wait because every retry makes another request before the error is reported.
        assertTrue(result.done.await(20, TimeUnit.SECONDS));
        assertEquals(url("/gone.png"), result.error.get());
        assertNull(result.path.get());
        // maxRetryCount 3: the first try and the retries it allows
        assertEquals(3, missing.get());
    }

    @Test
    public void urlWithoutExtensionIsRefused() {
        Result result = new Result();
        // No await follows, so the refusal must already have reached the callback when download
        // returns.
        new IMFileManager().download(url("/noext"), result);
        assertEquals(url("/noext"), result.error.get());
    }
}
