/*
 * Checks the typing notice that the chat view model sends over the long connection. The test signs
 * a user in by saving a login response with uid "u-9" and IM account "acc-9". It starts the
 * long-connection initializer and waits for one handshake at the backend. It then sends an editing
 * status for session "acc-2" and reads the first received frame whose body contains "1113".
 * tearDown stops the client before the server.
 */
package com.bx.im.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mt.repository.model.LoginResponseModel;
import com.velvatra.accountservice.AccountService;
import com.velvatra.mercury.library.core.Mercury;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.startup.MercuryInitializer;
import app.user2.UserManager;
import backend.BackendServer;
import backend.MercuryEndpoints;
import backend.TestBackend;

/** The chat's typing notice (custom notification 1113), as it goes out over the long connection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatStatusViewModelTest {
    private BackendServer server;

    @After
    public void tearDown() {
        Mercury.INSTANCE.stop();
        server.stop();
    }

    @Test
    public void theTypingNoticeNamesTheSenderByTheImAccountThePeersChatIsKeyedBy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = TestBackend.start();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        AccountService.getInstance().init(app);
        LoginResponseModel response = new LoginResponseModel();
        response.uid = "u-9";
        response.accId = "acc-9";
        response.accessToken = "a-9";
        // Both uid and accId are saved with different values, so the assertion below can tell
        // which one the notice uses as "from".
        UserManager.getInstance().saveLoginResponse(response);
        UserManager.getInstance().saveAccessToken(response.accessToken);
        new MercuryInitializer().asyncInit(app);
        MercuryEndpoints mercury = server.area(MercuryEndpoints.class);
        // The notice is sent only after exactly one handshake, so it goes out on a connection the
        // backend has already accepted.
        TestBackend.await(() -> mercury.handshakes.get() == 1);

        ChatStatusViewModel model = new ChatStatusViewModel(app);
        model.setSessionId("acc-2");
        model.sendEditStatus(true);
        TestBackend.await(() -> mercury.received.stream().anyMatch(f -> f.bodyText().contains("\"1113\"")));
        // The filter repeats the wait's condition, so findFirst picks a frame the wait already saw
        // and get() has a value.
        String body = mercury.received.stream().filter(f -> f.bodyText().contains("\"1113\"")).findFirst().get().bodyText();
        JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        // The peer shows the notice when "from" is the id of its chat with this user: this user's IM account.
        assertEquals("acc-9", data.get("from").getAsString());
        // "to" carries the session id set on the model, unchanged.
        assertEquals("acc-2", data.get("to").getAsString());
    }
}
