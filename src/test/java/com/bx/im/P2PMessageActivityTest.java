package com.bx.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.chat.ui.SessionActionFragment;
import app.im.ViewIds;
import app.im.status.P2PMessageFragment;
import backend.BackendServer;
import backend.NimEndpoints;
import backend.TestBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The P2P chat page (/message/messagePage): a text typed into its input bar and sent reaches the
 * IM server as a message to the peer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class P2PMessageActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$message());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTypedTextIsSentToThePeer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class)
                .putExtra("userToken", "u-9")
                .putExtra("userName", "Nine");
        ActivityController<P2PMessageActivity> controller = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        P2PMessageActivity activity = controller.get();
        P2PMessageFragment fragment = (P2PMessageFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertNotNull(fragment);

        EditText input = fragment.inputBar.getInputView();
        input.setText("hello nine");
        fragment.inputBar.sendInputText();

        NimEndpoints nim = server.area(NimEndpoints.class);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return nim.events.stream().anyMatch(e -> e.has("content") && "hello nine".equals(e.get("content").getAsString())
                    && "u-9".equals(e.get("sessionId").getAsString()));
        });
        assertTrue(input.getText().toString().isEmpty());
    }

    @Test
    public void theMorePanelShowsTheChatActions() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class)
                .putExtra("userToken", "u-9");
        P2PMessageActivity activity = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        P2PMessageFragment fragment = (P2PMessageFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);

        fragment.showAction("more_action");
        shadowOf(Looper.getMainLooper()).idle();

        SessionActionFragment panel = (SessionActionFragment) fragment.getChildFragmentManager().findFragmentByTag("more_action");
        assertNotNull(panel);
        ViewPager pager = panel.getView().findViewById(ViewIds.actionPager);
        // The panel's pager is bound to the chat's action list: the audio call, the video call and
        // the location fit one page.
        assertNotNull(pager.getAdapter());
        assertEquals(1, pager.getAdapter().getCount());
    }
}
