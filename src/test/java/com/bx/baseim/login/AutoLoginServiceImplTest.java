package com.bx.baseim.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.alibaba.android.arouter.routes.ARouter$$Group$$autoLogin;
import com.alibaba.android.arouter.routes.ARouter$$Group$$hm;
import com.mt.repository.model.BaseUserInfo;
import com.mt.repository.model.LoginResponseModel;
import com.velvatra.accountservice.AccountService;
import com.velvatra.accountservice.LoginType;
import com.velvatra.hermes.sdk.HermesSDK;
import com.velvatra.imservice.AutoLoginService;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.constant.StatusCodeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.sdk.SdkConfig;
import app.user2.UserManager;
import autologin.AutoLoginCallback;
import backend.BackendServer;
import backend.NimEndpoints;
import backend.TestBackend;
import lifecycle.StApplicationLifeCycle;

/**
 * IM login after the account login: the routed auto-login fetches the IM secret from the backend
 * and logs the IM account in through IMService (/hm/service).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoLoginServiceImplTest {

    private BackendServer server;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = startIm();
    }

    /** What a peer's own client does: sends a text to the signed-in user through the IM server. */
    public static void peerSends(BackendServer server, String peer, String uuid, String text) throws Exception {
        JsonObject body = new JsonObject();
        NimEndpoints nim = server.area(NimEndpoints.class);
        body.addProperty("account", peer);
        body.addProperty("token", nim.tokens.containsKey(peer) ? nim.tokens.get(peer) : nim.issueToken(peer));
        body.addProperty("sessionId", server.currentUser);
        body.addProperty("uuid", uuid);
        body.addProperty("content", text);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/nim/send").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** The backend, the routes of the account and of IM, and the IM SDK as the IM module starts it. */
    public static BackendServer startIm() throws Exception {
        BackendServer server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$autoLogin());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$hm());
        StApplicationLifeCycle.register(app);
        // As the IM module's start does (HMInit): the Hermes SDK set up on the NIM channel.
        HermesSDK.INSTANCE.init(app, new SdkConfig("", true, "1"), new app.im.message2.MessageTextProvider(), new com.bx.im.init.hm.SessionChannelResolver());
        return server;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The account login of the login screens, for uid (its IM account is the same id). */
    /** startIm, then uid signed in on the app and logged in to the IM channel with a fresh token. */
    public static BackendServer startImSignedIn(String uid) throws Exception {
        BackendServer server = startIm();
        logIn(server, uid);
        IMService.getInstance().getLoginService().login(uid, server.area(NimEndpoints.class).issueToken(uid), null);
        TestBackend.await(() -> IMService.getInstance().getLoginService().isAccountLogged());
        return server;
    }

    public static void logIn(BackendServer server, String uid) {
        server.currentUser = uid;
        LoginResponseModel response = new LoginResponseModel();
        response.uid = uid;
        response.userId = uid;
        response.accId = uid;
        response.token = "t-" + uid;
        response.accessToken = "a-" + uid;
        UserManager.getInstance().saveLoginResponse(response);
        UserManager.getInstance().saveAccessToken(response.accessToken);
        AccountService.getInstance().login(AccountService.getInstance().getUserInfo(BaseUserInfo.class), LoginType.Login);
        IMService.getInstance().login(uid, uid, response.accessToken, null);
    }

    static AutoLoginCallback recorder(List<String> heard) {
        return new AutoLoginCallback() {
            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onFailure(Exception e) {
                heard.add("failure " + e.getMessage());
            }
        };
    }

    @Test
    public void autoLoginLogsTheImAccountInWithTheIssuedSecret() throws Exception {
        logIn(server, "u-7");
        assertFalse(IMService.getInstance().getLoginService().isAccountLogged());

        AutoLoginService service = (AutoLoginService) ARouter.getInstance().build("/autoLogin/service").navigation();
        service.autoLogin(recorder(heard));
        TestBackend.await(() -> IMService.getInstance().getLoginService().isAccountLogged());

        assertTrue(IMService.getInstance().getLoginService().isAccountLogged());
        assertEquals(StatusCodeEnum.LOGINED, IMService.getInstance().getLoginService().getStatus());
        // The IM server knows the account by the token it issued as the secret.
        assertTrue(server.area(NimEndpoints.class).tokens.containsKey("u-7"));
        TestBackend.await(() -> !heard.isEmpty());
        assertEquals(List.of("success"), heard);
    }
}
