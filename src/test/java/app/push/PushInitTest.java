/*
 * Tests the push path end to end in Robolectric against a test backend. Module init registers the
 * device, which appears as a queue keyed by client id. A message sent to that queue must show a
 * notification whose intent opens the payload's scheme. PushHandler is also called directly. A
 * payload without the notify flag starts the scheme's activity at once, an empty payload starts
 * nothing, and a payload without a scheme falls back to the default that PushHelper was given.
 */
package app.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$onePush;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.push4.PushHelper;
import app.startup.PushInit;
import backend.BackendServer;
import backend.PushEndpoints;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push: the module init starts the push service; a message pushed to the device shows its notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushInitTest {
    /**
     * Each test starts its own server; it stays null if a test fails before that.
     */
    private BackendServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void pushedMessageShowsNotificationOpeningItsTarget() throws Exception {
        server = TestBackend.start();
        // The push module's route group must be registered before init so the router can find its
        // services.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$onePush());
        Application app = RuntimeEnvironment.getApplication();
        PushEndpoints push = server.area(PushEndpoints.class);

        new PushInit().asyncInit(app);
        // Init runs asynchronously. A queue appears once the device has registered with the
        // backend.
        TestBackend.await(() -> !push.queues.isEmpty());
        String cid = push.queues.keySet().iterator().next();

        // With `needShowNotify` true, `notifyContent` becomes the notification's title and
        // `urlScheme` the target of its intent.
        push.send(cid, "{\"urlScheme\":\"andoridclient://debug/menu\",\"needShowNotify\":true,\"notifyContent\":\"新的动态\"}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestBackend.await(() -> !shadowOf(manager).getAllNotifications().isEmpty());

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("新的动态", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The pending intent's saved intent carries the scheme as its data.
        Intent target = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals("andoridclient://debug/menu", target.getDataString());
    }

    @Test
    public void messageWithoutNotifyOpensSchemeAndEmptyPayloadIsDropped() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // An empty payload is dropped without starting any activity.
        PushHandler.INSTANCE.handlePushJson("");
        assertTrue(shadowOf(app).getNextStartedActivity() == null);

        // Without the notify flag, the scheme is opened directly with an intent restricted to the
        // app's own package, and no notification is posted.
        PushHandler.INSTANCE.handlePushJson("{\"urlScheme\":\"andoridclient://debug/menu\"}");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("andoridclient://debug/menu", opened.getDataString());
        assertEquals(app.getPackageName(), opened.getPackage());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void messageWithoutSchemeOpensTheDefaultScheme() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Sets the default scheme, which is used when a payload has no `urlScheme`.
        PushHelper.init("appKey", "andoridclient://debug/menu", null);
        PushHandler.INSTANCE.handlePushJson("{\"notifyContent\":\"新的动态\"}");
        assertEquals("andoridclient://debug/menu", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
