/*
 * Calls CeresDownloadService through a blocking helper that passes an Outcome callback and polls
 * until it reports. The first test serves a lyric file from the test backend and expects it in the
 * given directory with the same bytes. It then clears the server's files and expects a second
 * download of the same URL to return the same bytes. The second test asks for a file the server
 * does not have and expects an error and no file.
 */
package com.velvatra.ceres;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.velvatra.ceres.down.CeresDownloadCenter;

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
public class CeresDownloadServiceTest {
    /**
     * Started before and stopped after each test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What one download reported. */
    static class Outcome implements CeresDownloadCenter.DownloadCallback {
        /**
         * Volatile because the callbacks may run on another thread while the test thread polls
         * done; done is written last, so once it reads true the file or error is already set.
         */
        volatile boolean done;
        volatile File file;
        volatile Exception error;

        @Override
        public void onDownloadSuccess(String url, File file) {
            this.file = file;
            done = true;
        }

        @Override
        public void onDownloadFailed(String url, Exception e) {
            error = e;
            done = true;
        }
    }

    /**
     * Passes 1024L * 1024 = 1,048,576 as the size argument and blocks until either callback sets
     * done.
     */
    private Outcome download(String url, String dir) throws InterruptedException {
        Outcome outcome = new Outcome();
        CeresDownloadService.Companion.getInstance().download(url, dir, 1024L * 1024, outcome);
        TestBackend.await(() -> outcome.done);
        return outcome;
    }

    @Test
    public void downloadsAFileToLocalStorageAndKeepsItInTheCache() throws Exception {
        byte[] lyric = "[00:01.00]first line\n[00:05.00]second line\n".getBytes(StandardCharsets.UTF_8);
        // put stores the bytes on the backend and returns the URL that serves them.
        String url = server.area(FileEndpoints.class).put("song-7.lrc", lyric);
        // A directory under the app cache for this test's download.
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath() + "/songroom_lyric";

        Outcome first = download(url, dir);
        assertNull(first.error);
        assertNotNull(first.file);
        // The file is written directly in the given directory, not in a subfolder.
        assertEquals(dir, first.file.getParent());
        assertArrayEquals(lyric, Files.readAllBytes(first.file.toPath()));

        // the server no longer has it: the cached copy answers
        server.area(FileEndpoints.class).files.clear();
        // Same URL and directory as before, so the earlier file is what can answer.
        Outcome again = download(url, dir);
        assertNull(again.error);
        assertArrayEquals(lyric, Files.readAllBytes(again.file.toPath()));
    }

    @Test
    public void aMissingFileIsReportedAsFailed() throws Exception {
        // With a null directory and a path the server lacks, the failure callback must fire and no
        // file is set.
        Outcome outcome = download(server.baseUrl() + "/files/absent.mid", null);
        assertNotNull(outcome.error);
        assertNull(outcome.file);
    }
}
