/*
 * Starts a test server and sets ImageMonitor's quality rule. It reports one image and waits for
 * StartEndpoints to record a quality report whose url matches that image.
 */
package imagemonitor;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;
import backend.StartEndpoints;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageMonitorReportTest {
    /**
     * Started and stopped around each test.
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

    @Test
    public void oversizedImageIsReportedToTheServer() throws Exception {
        // quality reports on, batches of one
        ImageMonitor.updateQualityRule("400,400,102400,2097152,1,1");
        // A single report call, so exactly one upload should reach the server.
        ImageMonitor.reportQuality(new int[]{800, 600}, false, 120, 300000, "https://img.example/a.png", true, null);
        List<?> reports = server.area(StartEndpoints.class).qualityReports;
        // The server fills the list as reports arrive. The test polls until the first one lands,
        // then asserts the count is still 1.
        TestBackend.await(() -> !reports.isEmpty());
        assertEquals(1, reports.size());
        assertEquals("https://img.example/a.png",
                server.area(StartEndpoints.class).qualityReports.get(0).getAsJsonObject().get("url").getAsString());
    }
}
