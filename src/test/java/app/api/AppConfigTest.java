package app.api;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.elralix.net.lift.ResultSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import backend.StartEndpoints;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppConfigTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        server.area(StartEndpoints.class).config.addProperty("feedbackUrl", "https://h5.example/feedback");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void appConfigComesFromConfigApi() throws Exception {
        AtomicReference<JSONObject> config = new AtomicReference<>();
        AppConfigKt.requestAppConfig().subscribeWith(new ResultSubscriber<JSONObject>() {
            @Override
            public void onSuccesses(JSONObject model) {
                config.set(model);
            }
        });
        TestBackend.await(() -> config.get() != null);
        assertEquals("https://h5.example/feedback", config.get().getString("feedbackUrl"));
    }
}
