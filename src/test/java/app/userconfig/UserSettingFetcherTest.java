/*
 * Stores a start-up setting for user 1001 in the backend's StartEndpoints and checks that
 * UserSettingFetcher.fetchUserSetting returns it parsed into a StartUpUserSetting. The server is
 * started before each test and stopped after it.
 */
package app.userconfig;

import static org.junit.Assert.assertEquals;

import com.elralix.net.lift.ResultSubscriber;
import com.google.gson.JsonParser;
import com.mt.repository.model.StartUpUserSetting;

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
public class UserSettingFetcherTest {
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
    public void startUpSettingStoredForTheUserComesBack() throws Exception {
        // The server answers as user 1001, the same key the setting is stored under below.
        server.currentUser = "1001";
        server.area(StartEndpoints.class).userSettings.put("1001",
                JsonParser.parseString("{\"userAgeStatusVO\":{\"status\":2}}").getAsJsonObject());
        AtomicReference<StartUpUserSetting> answer = new AtomicReference<>();
        // Only the success callback records a result, so the wait below ends only on a parsed
        // model.
        UserSettingFetcher.fetchUserSetting().subscribeWith(new ResultSubscriber<StartUpUserSetting>() {
            @Override
            public void onSuccesses(StartUpUserSetting model) {
                answer.set(model);
            }
        });
        TestBackend.await(() -> answer.get() != null);
        // The nested status 2 in the stored JSON comes back as an Integer through
        // getUserAgeStatusVO().
        assertEquals(Integer.valueOf(2), answer.get().getUserAgeStatusVO().getStatus());
    }
}
