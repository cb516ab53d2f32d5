/*
 * Each test starts its own test server and fills the component map on the server's DoricEndpoints
 * area. It then calls DoricDownloadManager.loadComponent through load, which waits for the first
 * callback answer. The cleaning test does not use the server: it builds a versions/caches tree
 * under the "Shop" project's cache directory, then calls cleanStaleCache directly with a map of
 * held components.
 */
package doric;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.BackendServer;
import backend.DoricEndpoints;
import backend.TestBackend;
import doric.download.DoricCacheManager;
import cache.CacheStore;
import com.velvatra.android.doricdownload.utils.ComponentCacheData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The bundle download: a held copy is served first (the newer version only lands for the next
 * load), a component the server does not know fails, and the stale-cache cleaning keeps what the
 * held components use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DoricDownloadManagerTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets a fresh server with empty
     * endpoint maps.
     */
    private BackendServer server;
    /**
     * The server's component table. Whatever is put into its components map under a key is what a
     * download of that key receives.
     */
    private DoricEndpoints components;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        components = server.area(DoricEndpoints.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Passes both flags as true and collects callback answers in order. A success adds the bundle
     * text, and a failure adds "failed: " plus the exception message. Callers read only get(0),
     * the first answer given.
     */
    private List<String> load(String key) throws InterruptedException {
        List<String> answers = new ArrayList<>();
        DoricDownloadManager.getInstance(RuntimeEnvironment.getApplication()).loadComponent(key, true, true,
                new DoricDownloadManager.ComponentDownloadCallback() {
                    @Override
                    public void success(String bundle) {
                        answers.add(bundle);
                    }

                    @Override
                    public void failed(Exception exception) {
                        answers.add("failed: " + exception.getMessage());
                    }
                });
        // Polls until at least one callback has fired, because the callback may arrive after
        // loadComponent returns.
        TestBackend.await(() -> !answers.isEmpty());
        return answers;
    }

    @Test
    public void heldCopyIsServedFirstAndTheNewVersionNextTime() throws Exception {
        // Nothing is held yet, so this first load answers with the server's version 1.
        components.components.put("Shop_List", new DoricEndpoints.Component("1", "var v = 1;", "Shop", "1"));
        assertEquals("var v = 1;", load("Shop_List").get(0));

        // The server now offers version 2 under the same key, yet this load still answers version
        // 1 because the held copy is served first.
        components.components.put("Shop_List", new DoricEndpoints.Component("2", "var v = 2;", "Shop", "1"));
        assertEquals("var v = 1;", load("Shop_List").get(0));
        // The background refresh of that load stored version 2.
        TestBackend.await(() -> "2".equals(doric.download.DoricCacheManager.getVersionPath("Shop_List").version));
        // This runs only after the version path reports "2", so it must answer with the stored
        // version 2 text.
        assertEquals("var v = 2;", load("Shop_List").get(0));
    }

    @Test
    public void staleCleaningKeepsEveryCurrentVersionAndItsImages() throws Exception {
        // The project directory that CacheStore returns for "Shop". Below it the test lays out
        // versions/1, versions/2, versions/3 and a caches folder of image files named by md5.
        File project = new File(CacheStore.getInstance().getCache(0, "BriralioRes", "Shop", false).getPath());
        for (String dir : new String[]{"versions/1", "versions/2", "versions/3", "caches"}) {
            new File(project, dir).mkdirs();
        }
        // Only version 2 lists images, naming md5 a1 and b2. The cached file "old" appears in no
        // list.
        Files.write(new File(project, "versions/2/imageConfig.txt").toPath(), "[{\"md5\":\"a1\"},{\"md5\":\"b2\"}]".getBytes());
        for (String image : new String[]{"a1", "b2", "old"}) {
            new File(project, "caches/" + image).createNewFile();
        }
        // Two held components: Shop_List at version 2 and Shop_Detail at version 3. No held
        // component uses version 1.
        HashMap<String, ComponentCacheData> held = new HashMap<>();
        for (String[] component : new String[][]{{"Shop_List", "2"}, {"Shop_Detail", "3"}}) {
            ComponentCacheData data = new ComponentCacheData();
            data.projectVersion = component[1];
            held.put(component[0], data);
        }

        // The asserts expect versions/1 to be removed and versions 2 and 3 kept. In caches, a1 and
        // b2 stay because version 2's imageConfig names them, and "old" is deleted.
        DoricCacheManager.cleanStaleCache(held);
        assertFalse(new File(project, "versions/1").exists());
        assertTrue(new File(project, "versions/2").exists() && new File(project, "versions/3").exists());
        assertFalse(new File(project, "caches/old").exists());
        assertTrue(new File(project, "caches/a1").exists() && new File(project, "caches/b2").exists());
    }

    @Test
    public void unknownComponentFails() throws Exception {
        // "Nobody_Here" is absent from the server's map, so the failed callback answers. load
        // prefixes "failed: " to the exception message.
        assertEquals("failed: api network error", load("Nobody_Here").get(0));
    }
}
