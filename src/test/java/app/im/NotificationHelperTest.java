/*
 * Checks NotificationHelper's notifications under Robolectric, with an IM backend running and user
 * u-3 logged in. Each test asks the helper for a notification and waits through TestBackend.await
 * until the shadow NotificationManager holds one. It then reads the title and text from the
 * notification's extras, and the target activity from the Intent saved in its content
 * PendingIntent. Target pages are resolved through ARouter route groups that the tests register
 * before the notification is requested.
 */
package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$login;
import com.alibaba.android.arouter.routes.ARouter$$Group$$message;
import com.bx.im.P2PMessageActivity;
import com.velvatra.hermes.adapter.entity.HMMessage;
import com.velvatra.hermes.comm.consts.HMessageType;
import com.velvatra.hermes.db.entity.HMessageEntity;
import com.velvatra.imservice.constant.MsgDirectionEnum;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.bx.baseim.login.AutoLoginServiceImplTest;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.TestBackend;
import request.NotificationRequest;

/**
 * A notification asked for while the app is in the background (a group announcement) shows with
 * its title and text and opens the page its scheme names; one without a scheme shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationHelperTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AutoLoginServiceImplTest.startIm();
        AutoLoginServiceImplTest.logIn(server, "u-3");
        // Registered after logging in so the announcement's scheme can be resolved to the login
        // page.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$login());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void announcementNotificationShowsAndOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // The first request differs from the second only in its empty scheme argument.
        NotificationHelper.getInstance().sendNotification(new NotificationRequest("g-1", "Team One",
                "", "[群公告]hello", false, "g-1", "", "公告"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        NotificationHelper.getInstance().sendNotification(new NotificationRequest("g-1", "Team One",
                "st://npage/login/entry", "[群公告]hello", false, "g-1", "", "公告"));
        // Polls until the shadow manager holds a notification, then reads the first one.
        TestBackend.await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Team One", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("[群公告]hello", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved Intent is the one the content PendingIntent wraps; its component names the
        // activity the notification opens.
        Intent target = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("com.mt.login.login.NewLoginActivity", target.getComponent().getClassName());
    }

    @Test
    public void aPeerMessageInTheBackgroundShowsANotificationThatOpensTheChat() throws Exception {
        // Only this test needs the message route group, to resolve the chat page.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$message());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        HMessageEntity entity = new HMessageEntity("m-9");
        entity.setSessionId("u-9");
        entity.setFromAccId("u-9");
        entity.setType(HMessageType.TEXT);
        entity.setContent("hello three");
        entity.setSessionType(SessionTypeEnum.P2P.getValue());
        HMMessage message = new HMMessage(entity, false);
        // Marked incoming, so the message counts as sent by the peer u-9 in a P2P session.
        message.setDirect(MsgDirectionEnum.In);
        // The remote extension carries a token and a name, both for the sender.
        Map<String, Object> ext = new HashMap<>();
        ext.put("token", "u-9");
        ext.put("name", "Nine");
        message.setRemoteExtension(ext);

        // The app is in the background: the message dispatcher hands the message to the push notification.
        NotificationHelper.getInstance().notifyWithPush(message, false);

        TestBackend.await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // Without the setting that shows message details, the notification carries the generic title.
        assertEquals("有一条新消息", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent target = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(P2PMessageActivity.class.getName(), target.getComponent().getClassName());
        // The chat is opened for the peer, whose id is passed under userToken.
        assertEquals("u-9", target.getStringExtra("userToken"));
    }

    @Test
    public void theCustomerServiceAccountsNotificationOpensTheConsultChat() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        HMessageEntity entity = new HMessageEntity("m-8");
        // The sender is the customer-service account, so the notification leads to
        // ServiceMessageActivity rather than the P2P chat.
        entity.setSessionId("170_170000008");
        entity.setFromAccId("170_170000008");
        entity.setType(HMessageType.TEXT);
        entity.setContent("您的反馈已处理");
        entity.setSessionType(SessionTypeEnum.P2P.getValue());
        HMMessage message = new HMMessage(entity, false);
        message.setDirect(MsgDirectionEnum.In);
        Map<String, Object> ext = new HashMap<>();
        // This extension has a name and an avatar but no token.
        ext.put("name", "客服");
        ext.put("avatar", "a.png");
        message.setRemoteExtension(ext);

        NotificationHelper.getInstance().notifyWithPush(message, false);

        TestBackend.await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Intent target = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(im.session.ui.ServiceMessageActivity.class.getName(), target.getComponent().getClassName());
    }
}
