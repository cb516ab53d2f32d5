/*
 * Drives the push path end to end under Robolectric, with the manifest's application class in
 * place. The test waits for the device to register a queue with the backend's push endpoints,
 * sends one message to that queue, and checks the title of the notification that appears. It then
 * stores a login through UserManager and AccountService and fires the notification's content
 * intent. Finally it follows the started activities from the deep-link activity to the screen the
 * link names. The server field is shared with the @After method, which stops it.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.mt.repository.model.BaseUserInfo;
import com.mt.repository.model.LoginResponseModel;
import com.st.container.external.ActionViewWakeActivity;
import com.velvatra.accountservice.AccountService;
import com.velvatra.accountservice.LoginType;
import com.velvatra.debug.menu.DebugMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.user2.UserManager;
import backend.BackendServer;
import backend.PushEndpoints;
import backend.TestBackend;

/**
 * Push from the app's start (STApplication from the manifest starts the push SDK): a message the
 * server pushes shows its notification, and a tap opens its target through the app's deep link.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * Assigned by the test's first statement and stopped by stop() after the test.
     */
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aPushedMessageShowsItsNotificationAndATapOpensItsTarget() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        PushEndpoints push = server.area(PushEndpoints.class);
        // the push SDK the app started registers this device with the push server
        TestBackend.await(() -> !push.queues.isEmpty());
        // The client id comes from the key set's first entry; with one registered device, that
        // entry is the device's id.
        String cid = push.queues.keySet().iterator().next();

        push.send(cid, "{\"urlScheme\":\"st://npage/debug/menu\",\"needShowNotify\":true,\"notifyContent\":\"新的动态\"}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The push arrives asynchronously, so the test waits until the shadow manager holds a
        // notification; the size check that follows then requires exactly one.
        TestBackend.await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // The message's notifyContent becomes the notification's title extra.
        assertEquals("新的动态", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // signed in, the user taps the notification
        LoginResponseModel login = new LoginResponseModel();
        login.uid = "u-1";
        login.userId = "u-1";
        login.token = "t-u-1";
        login.accessToken = "a-u-1";
        // Before the tap, a session is set up: the login response and access token are stored,
        // then AccountService is told of a login with the user info it reads back.
        UserManager.getInstance().saveLoginResponse(login);
        UserManager.getInstance().saveAccessToken(login.accessToken);
        AccountService.getInstance().login(AccountService.getInstance().getUserInfo(BaseUserInfo.class), LoginType.Login);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Sending the content intent records the started activity in the shadow application
        // instead of launching it.
        shown.get(0).contentIntent.send();
        Intent link = shadowOf(app).getNextStartedActivity();
        // The intent is resolved through the package manager rather than read from getComponent(),
        // so the manifest's intent filter decides which activity handles the link.
        assertEquals(ActionViewWakeActivity.class.getName(), link.resolveActivity(app.getPackageManager()).getClassName());
        Robolectric.buildActivity(ActionViewWakeActivity.class, link).setup();
        // Runs the main looper's pending tasks so the wake activity finishes routing before the
        // next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent target = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugMenuActivity.class.getName(), target.getComponent().getClassName());
    }
}
