/*
 * Checks the cache store against real files under a plain Application. A versioned directory
 * request removes other versions of the same name and leaves other names alone, and a key-value
 * cache keeps a list as JSON that reads back equal.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.meta.JsonUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheStoreTest {

    @Before
    public void setUp() {
        // No app start-up runs with a plain Application, so the router and its environment group
        // are set up here before any store is touched.
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$environment());
    }

    @Test
    public void aVersionedCacheDropsTheOtherVersionsOnly() {
        // The state to prune is "Briralio" at 1.0.0 with the versioned flag set, plus two
        // "BriralioRes" projects without it.
        File old = CacheStore.getInstance().getDirectory(0, "Briralio", "1.0.0", true);
        File project = CacheStore.getInstance().getDirectory(0, "BriralioRes", "p1", false);
        CacheStore.getInstance().getDirectory(0, "BriralioRes", "p2", false);

        // Asking for 1.1.4 of the versioned name is what drops 1.0.0, while the unversioned p1 has
        // to survive.
        String path = CacheStore.getInstance().getCache(0, "Briralio", "1.1.4", true).getPath();

        assertFalse(old.exists());
        assertTrue(new File(path).isDirectory());
        assertTrue(project.exists());
    }

    @Test
    public void anObjectIsKeptAsJson() {
        KeyValueCache cache = new KeyValueCache("search_history");
        cache.put("history", Arrays.asList("a", "b"));
        List<?> back = JsonUtils.fromJson(cache.getString("history", ""), List.class);
        assertEquals(Arrays.asList("a", "b"), back);
    }
}
