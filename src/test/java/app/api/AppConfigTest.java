/*
 * Starts the backend with a feedbackUrl entry in its config and registers the router's configte
 * group so the config service can be found. It then refreshes the service and waits for the value
 * to arrive. The backend is stopped after each test.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$configte;
import com.velvatra.imservice.IMService;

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

/**
 * The app config as the session list refreshes it: the config service (route /configte/service)
 * fetches it through ConfigApi and answers its keys from then on; a key it lacks gives the default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppConfigTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        server.area(StartEndpoints.class).config.addProperty("feedbackUrl", "https://h5.example/feedback");
        ARouter.init(RuntimeEnvironment.getApplication());
        // Without this group the router cannot resolve the config service's route.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$configte());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRefreshedConfigAnswersItsKeys() throws Exception {
        // refresh() returns before the fetch lands, so the next line polls until the key no longer
        // gives the default none.
        IMService.getInstance().getConfigService().refresh();
        TestBackend.await(() -> !"none".equals(IMService.getInstance().getConfigService().getString("feedbackUrl", "none")));
        assertEquals("https://h5.example/feedback", IMService.getInstance().getConfigService().getString("feedbackUrl", "none"));
        // A key absent from the fetched config answers the default passed in, 7.
        assertEquals(7, IMService.getInstance().getConfigService().getInt("missing", 7));
    }
}
