package briralio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.BriralioEndpoints;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;

/**
 * The bundle download: a held copy is served first (the newer version only lands for the next
 * load), and a component the server does not know fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BriralioDownloadManagerTest {

    private BackendServer server;
    private BriralioEndpoints components;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        components = server.area(BriralioEndpoints.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<String> load(String key) throws InterruptedException {
        List<String> answers = new ArrayList<>();
        BriralioDownloadManager.getInstance(RuntimeEnvironment.getApplication()).loadComponent(key, true, true,
                new BriralioDownloadManager.ComponentDownloadCallback() {
                    @Override
                    public void success(String bundle) {
                        answers.add(bundle);
                    }

                    @Override
                    public void failed(Exception exception) {
                        answers.add("failed: " + exception.getMessage());
                    }
                });
        TestBackend.await(() -> !answers.isEmpty());
        return answers;
    }

    @Test
    public void heldCopyIsServedFirstAndTheNewVersionNextTime() throws Exception {
        components.components.put("Shop_List", new BriralioEndpoints.Component("1", "var v = 1;", "Shop", "1"));
        assertEquals("var v = 1;", load("Shop_List").get(0));

        components.components.put("Shop_List", new BriralioEndpoints.Component("2", "var v = 2;", "Shop", "1"));
        assertEquals("var v = 1;", load("Shop_List").get(0));
        // The background refresh of that load stored version 2.
        TestBackend.await(() -> "2".equals(briralio.download.BriralioCacheManager.getVersionPath("Shop_List").version));
        assertEquals("var v = 2;", load("Shop_List").get(0));
    }

    @Test
    public void unknownComponentFails() throws Exception {
        assertEquals("failed: api network error", load("Nobody_Here").get(0));
    }
}
