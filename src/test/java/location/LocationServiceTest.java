/*
 * Each test starts a server and calls startOnceLocation, which collects callback results into a
 * list. The first test initialises the map module, adds a region on the server, grants permission
 * and simulates a GPS fix. It then checks the result's address, the cached location and the
 * server's stored report. The second test skips all that setup and expects a single error result
 * with an empty cache.
 */
package location;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.velvatra.locationservice.Location;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.startup.MapModuleInit;
import backend.BackendServer;
import backend.LocationEndpoints;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Location (/amap/location): a fix is located through the map stand-in, given its address, stored and reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationServiceTest {
    /**
     * Assigned inside each test, so stop checks for null in case a test fails before starting it.
     */
    private BackendServer server;
    /**
     * A field, but JUnit builds a new instance per test, so each test starts with an empty list.
     */
    private final List<Location> results = new ArrayList<>();

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void fixGetsAddressIsCachedAndReported() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        new MapModuleInit().asyncInit(app);
        // The fix at 23.13, 113.33 lies within this region's bounds of 23.0 to 23.3 and 113.2 to
        // 113.5, so the server resolves it to 广州市 天河区.
        server.area(LocationEndpoints.class).regions.add(
                new LocationEndpoints.Region("中国", "广东省", "广州市", "天河区", 23.0, 23.3, 113.2, 113.5));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.33);
        fix.setTime(System.currentTimeMillis());
        // Makes the simulated fix the GPS provider's current location before locating starts.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        LocationServiceProvider.getInstance().startOnceLocation(results::add);
        // Waits for both the callback and the server report, since the report may land after the
        // result.
        TestBackend.await(() -> !results.isEmpty() && !server.area(LocationEndpoints.class).reports.isEmpty());

        Location located = results.get(0);
        // 0 is the error code of a successful fix.
        assertEquals(0, located.getErroCode());
        assertEquals("广州市", located.getCity());
        assertEquals("天河区", located.getDistrict());
        assertEquals("广州市", LocationServiceProvider.getInstance().getCachedLocation().getCity());
        // The stored report carries the fix's latitude unchanged.
        assertEquals(23.13, server.area(LocationEndpoints.class).reports.values().iterator().next().get("lat").getAsDouble(), 1e-9);
    }

    @Test
    public void withoutFixLocatingFailsAndNothingIsCached() throws Exception {
        server = TestBackend.start();
        // No permission is granted and no fix exists.
        LocationServiceProvider.getInstance().startOnceLocation(results::add);
        TestBackend.await(() -> !results.isEmpty());

        // Exactly one callback even on failure, with 12 as the expected error code.
        assertEquals(1, results.size());
        assertEquals(12, results.get(0).getErroCode());
        assertTrue(LocationServiceProvider.getInstance().getCachedLocation().isEmpty());
    }
}
