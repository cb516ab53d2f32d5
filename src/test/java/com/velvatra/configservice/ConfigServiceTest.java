/*
 * Checks that a config refresh pulls values from the test backend into the ConfigService
 * singleton, and that a new STConfigService given only the application context reads those values
 * back from storage. The backend's start-endpoint config is filled before the refresh. The
 * refreshed value 300 differs from the getter default 500, so reading 300 shows the server value
 * was taken.
 */
package com.velvatra.configservice;

import static org.junit.Assert.assertEquals;

import com.daltedex.andoridclient.STConfigService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.StartEndpoints;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigServiceTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own backend here, and tearDown stops it.
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refreshTakesTheServersConfigAndKeepsItForTheNextStart() throws Exception {
        server.area(StartEndpoints.class).config.addProperty("minActionTimeInterval", 300);
        server.area(StartEndpoints.class).config.addProperty("outsideSchemeWhiteList", "st,bx");
        ConfigService.getInstance().refresh();
        // The test waits for the refreshed value instead of treating refresh as synchronous, then
        // asserts it once.
        TestBackend.await(() -> ConfigService.getInstance().getInt("minActionTimeInterval", 500) == 300);
        assertEquals(300, ConfigService.getInstance().getInt("minActionTimeInterval", 500));

        // a new process reads the stored config before any refresh
        STConfigService next = new STConfigService();
        next.init(RuntimeEnvironment.getApplication());
        assertEquals("st,bx", next.getString("outsideSchemeWhiteList", ""));
        // A key the server never sent falls back to the supplied default, here 7.
        assertEquals(7, next.getInt("absent", 7));
    }
}
