package com.bx.im.main.recent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.recent.IMRecentContact;
import com.google.gson.JsonObject;
import com.mt.login.R;
import com.velvatra.accountservice.AccountService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import agreement.AgreementEvent;
import cache.CacheManager;
import org.greenrobot.eventbus.EventBus;
import app.im.ViewIds;
import backend.BackendServer;
import backend.MercuryEndpoints;
import backend.NimEndpoints;
import backend.PassportEndpoints;
import backend.TestBackend;
import im.recent2.RecentContactsFragment;

/**
 * Receiving, in the app as it starts (the manifest's Application): a message sent to a user while
 * signed out reaches the session list through the session sync at login, and one that arrives
 * while the list is open updates its row and unread count.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionListReceiveTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void messagesSentWhileSignedOutAndWhileSignedInShowInTheSessionList() throws Exception {
        server = BackendServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("debug_prefs", Context.MODE_PRIVATE).edit()
                .putString("key_api_host", server.baseUrl()).commit();
        // The user accepts the agreement (as the splash page's pop-up does): the SDKs start.
        CacheManager.getInstance().put("is_agreement_accept", true);
        EventBus.getDefault().post(new AgreementEvent("splash"));
        // the app's start-up work runs on its worker (the long connection's login listener is set
        // there): the user signs up after it
        TestBackend.awaitStartup();
        // Tom signs up (the first account: im100001) with the long connection to the IM server
        // open, and signs out (as the settings page does); Jerry writes to him meanwhile.
        logIn("13800138000", "Tom");
        TestBackend.await(() -> server.area(MercuryEndpoints.class).connections.stream().anyMatch(c -> c.uid != null));
        AccountService.getInstance().logout();
        send("im100002", "im100001", "m-1", "hi-tom");
        logIn("13800138000", null);

        dropStarted();
        ARouter.getInstance().build("/message/contactsPage").navigation(RuntimeEnvironment.getApplication());
        RecentContactsActivity page = (RecentContactsActivity) next();
        RecentContactsFragment list = (RecentContactsFragment) page.getSupportFragmentManager()
                .findFragmentById(ViewIds.fragmentContainer);
        TestBackend.await(() -> list.contactAdapter.getItemCount() == 1);
        assertEquals(1, list.contactAdapter.getItemCount());
        IMRecentContact row = list.contactAdapter.getData().get(0);
        assertEquals("im100002", row.getContactId());
        assertEquals("hi-tom", String.valueOf(row.getContent()));
        assertEquals(1, row.getUnreadCount());

        send("im100002", "im100001", "m-2", "still there?");
        TestBackend.await(() -> list.contactAdapter.getData().get(0).getUnreadCount() == 2
                && "still there?".equals(String.valueOf(list.contactAdapter.getData().get(0).getContent())));
        row = list.contactAdapter.getData().get(0);
        assertEquals("still there?", String.valueOf(row.getContent()));
        assertEquals(2, row.getUnreadCount());
    }

    /** Logs in on the login pages with the code the server texted; a new account gets its nickname. */
    private void logIn(String phone, String nickname) throws Exception {
        dropStarted();
        ARouter.getInstance().build("/login/entry").navigation(RuntimeEnvironment.getApplication());
        Activity login = next();
        ((EditText) login.findViewById(R.id.phone_et)).setText(phone);
        login.findViewById(R.id.login_commit).performClick();
        Activity verify = next();
        ((EditText) verify.findViewById(R.id.verification_code_edit)).setText(server.area(PassportEndpoints.class).lastTexted("86", phone));
        if (nickname != null) {
            Activity profile = next();
            ((EditText) profile.findViewById(R.id.nickname_et)).setText(nickname);
            profile.findViewById(R.id.gender_male).performClick();
            profile.findViewById(R.id.perfect_commit).performClick();
        }
        TestBackend.await(AccountService.getInstance()::isLogin);
    }

    /** The peer's IM client sends a text to the IM server. */
    private void send(String from, String to, String uuid, String text) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("account", from);
        body.addProperty("token", server.area(NimEndpoints.class).issueToken(from));
        body.addProperty("sessionId", to);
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

    /** Forgets the pages the app asked for so far (the home page, the login home after logout). */
    private void dropStarted() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Starts the next activity the app asked for, once it asks. */
    private Activity next() throws Exception {
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
    }
}
