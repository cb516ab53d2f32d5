/*
 * Runs MercuryInitializer.asyncInit against the test backend and checks the long connection it
 * opens and the config it keeps in the "mercury" SharedPreferences. setUp registers the account
 * route group and initialises AccountService before each test. tearDown stops the Mercury
 * singleton before the server, so a started tunnel does not carry into the next test. The first
 * test logs a user in and expects a connection for that uid, with its token and device fields. The
 * second test sets the server config's c and pt fields to show a closed config and a fallback to
 * the saved config.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.mt.repository.model.BaseUserInfo;
import com.mt.repository.model.LoginResponseModel;
import com.velvatra.accountservice.AccountService;
import com.velvatra.accountservice.LoginType;
import com.velvatra.mercury.library.core.Mercury;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.user2.UserManager;
import backend.BackendServer;
import backend.MercuryEndpoints;
import backend.TestBackend;

/** The long connection as the app's module start brings it up (MercuryInitializer.asyncInit). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MercuryInitializerTest {
    private BackendServer server;
    private MercuryEndpoints mercury;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestBackend.start();
        // The account route group is registered by hand because the Application here is plain and
        // runs no start-up.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        AccountService.getInstance().init(app);
        mercury = server.area(MercuryEndpoints.class);
    }

    @After
    public void tearDown() {
        Mercury.INSTANCE.stop();
        server.stop();
    }

    /**
     * The same file, named "mercury", that the initializer writes its applied config into.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("mercury", Context.MODE_PRIVATE);
    }

    @Test
    public void theServersConfigStartsTheTunnelWhichHandshakesWithTheDeviceAndLogsTheUserIn() throws Exception {
        LoginResponseModel response = new LoginResponseModel();
        response.uid = "u-9";
        response.userId = "9";
        response.accId = "acc-9";
        response.accessToken = "a-9";
        UserManager.getInstance().saveLoginResponse(response);
        UserManager.getInstance().saveAccessToken(response.accessToken);
        AccountService.getInstance().login(AccountService.getInstance().getUserInfo(BaseUserInfo.class), LoginType.Login);

        // asyncInit returns before the connection is up, so the test then waits for uid u-9 to
        // appear among the server's online connections.
        new MercuryInitializer().asyncInit(app);

        TestBackend.await(() -> !mercury.online("u-9").isEmpty());
        // The connection presents the access token stored at login.
        assertEquals("a-9", mercury.online("u-9").get(0).token);
        MercuryEndpoints.Connection connection = mercury.online("u-9").get(0);
        // Reads fields of the device object that the handshake sent to the server.
        assertEquals(2, connection.device.get("p").getAsInt());
        assertEquals("com.daltedex.andoridclient", connection.device.get("bd").getAsString());
        // the config the server sent is kept for a start without it
        assertFalse(prefs().getBoolean("c", true));
        // 45 is the pi value saved from the server's answer, along with c.
        assertEquals(45, prefs().getInt("pi", 0));
    }

    @Test
    public void aClosedConfigKeepsTheTunnelStoppedAndAnUnreadableOneFallsBackToTheSavedConfig() throws Exception {
        // With c true on the server, the test waits for the saved prefs rather than for a
        // handshake.
        mercury.config.addProperty("c", true);
        new MercuryInitializer().asyncInit(app);
        // the config is saved once it has been applied
        TestBackend.await(() -> prefs().contains("c"));
        assertTrue(prefs().getBoolean("c", false));
        // Mercury's started flag stays false, and the server counted no handshake.
        assertFalse(Mercury.INSTANCE.getStarted().get());
        assertEquals(0, mercury.handshakes.get());

        // an open config was saved before; the server's answer now cannot be read
        prefs().edit().putBoolean("c", false).commit();
        // A text value under pt is what makes the answer unreadable; c is still true on the server
        // from earlier, so a started tunnel shows that the saved false value was applied.
        mercury.config.addProperty("pt", "soon");
        new MercuryInitializer().asyncInit(app);
        // Exactly one handshake is expected, because the first half of this test made none.
        TestBackend.await(() -> mercury.handshakes.get() == 1);
        assertTrue(Mercury.INSTANCE.getStarted().get());
        assertEquals(1, mercury.handshakes.get());
    }
}
