/*
 * Opens YuerHomePubOverFragment through its ARouter path and adds it over the host's content on a
 * back-stack entry named pubOver. The back-stack count then shows whether a tab click closed the
 * overlay. The listener collects the integers the fragment reports, in order.
 */
package com.elralix.zedui.widget.pubover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvatra.android.luxalbum.ui.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import res.ResIds;
import session.ActionCallback;
import session.ActionSession;
import session.MediaSessionHolder;

/**
 * The home publish overlay (/zed/pubOver) over the activity that opens it: it shows its three tabs;
 * the dub tab without a dubbing scheme only tells the listener; the amway tab opens the video
 * picker and closes the overlay, unless a chat room is running.
 */
@RunWith(RobolectricTestRunner.class)
public class YuerHomePubOverFragmentTest {

    private final List<Integer> heard = new ArrayList<>();

    private YuerHomePubOverFragment open(AppCompatActivity host) {
        // For a fragment route, navigation returns the instance instead of starting anything, so
        // the test adds it with its own transaction.
        YuerHomePubOverFragment overlay = (YuerHomePubOverFragment) ARouter.getInstance().build("/zed/pubOver").navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, overlay).addToBackStack("pubOver").commit();
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is set after the transaction has run, so heard records only the tab clicks
        // that follow.
        overlay.listener = heard::add;
        return overlay;
    }

    @Test
    public void tabsShowAndTheAmwayTabOpensTheVideoPicker() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        YuerHomePubOverFragment overlay = open(host);
        FragmentManager manager = host.getSupportFragmentManager();
        assertEquals("心情", ((TextView) overlay.moodLt.getChildAt(0)).getText().toString());
        assertEquals("配音", ((TextView) overlay.dubLt.getChildAt(0)).getText().toString());
        assertEquals("安利", ((TextView) overlay.amwayLt.getChildAt(0)).getText().toString());

        host.findViewById(ResIds.dubLt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A count still at 1 shows that the dub click left the overlay open.
        assertEquals(1, manager.getBackStackEntryCount());

        host.findViewById(ResIds.amwayLt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(host).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(0, manager.getBackStackEntryCount());
        // The dub click reports 1 and the amway click reports 2.
        assertEquals(List.of(1, 2), heard);
    }

    @Test
    public void aRunningChatRoomKeepsThePickerClosed() {
        // A session of type chatroom whose isRunning returns true is what keeps the picker from
        // opening. Its doAction does nothing.
        ActionSession room = new ActionSession() {
            public String getSessionType() { return "chatroom"; }
            public String getSessionName() { return "聊天室"; }
            public boolean isRunning() { return true; }
            public void doAction(ActionCallback callback) { }
        };
        // MediaSessionHolder is a shared singleton, so the session is unregistered when the test
        // ends.
        MediaSessionHolder.getInstance().register(room);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        open(host);

        host.findViewById(ResIds.amwayLt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The overlay shows this toast instead of starting the picker, and its back-stack entry
        // stays.
        assertEquals("当前在聊天室中，请关闭聊天室后继续操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(1, host.getSupportFragmentManager().getBackStackEntryCount());
        MediaSessionHolder.getInstance().unregister(room);
    }
}
