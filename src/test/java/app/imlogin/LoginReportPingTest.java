package app.imlogin;

import android.app.Application;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.ImEndpoints;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A failed IM login (a network code) is reported to the backend, with a ping trace of the host the
 * environment setting names: the report goes to this machine, and so does the ping.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginReportPingTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject reportTagged(String tag) {
        for (JsonObject report : server.area(ImEndpoints.class).loginReports) {
            if (report.has("tag") && tag.equals(report.get("tag").getAsString())) return report;
        }
        return null;
    }

    @Test
    public void timeoutIsReportedWithAPingOfTheSetHost() throws Exception {
        ReportUtil.reportError("acc-1", "408", "", "timeout");
        TestBackend.await(() -> reportTagged("PingTrace") != null);

        JsonObject ping = reportTagged("PingTrace");
        assertEquals("acc-1", ping.get("accId").getAsString());
        assertEquals("408", ping.get("code").getAsString());
        JsonObject trace = com.google.gson.JsonParser.parseString(ping.get("message").getAsString()).getAsJsonObject();
        assertEquals("timeout", trace.get("errorMsg").getAsString());
        // Where the machine has a ping command, its output names the host pinged.
        String output = trace.has("pingTrace") ? trace.get("pingTrace").getAsString() : "";
        assertFalse(output.contains("59.111.239.61"));
        assertTrue(output.isEmpty() || output.contains("127.0.0.1"));
    }

    @Test
    public void otherCodesGetNoPing() throws Exception {
        ReportUtil.reportError("acc-1", "302", "", "");
        // whether a ping goes too is settled when the report is made
        TestBackend.await(() -> !server.area(ImEndpoints.class).loginReports.isEmpty());
        assertEquals(1, server.area(ImEndpoints.class).loginReports.size());
        assertEquals(null, reportTagged("PingTrace"));
    }
}
