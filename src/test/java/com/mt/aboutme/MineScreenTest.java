/*
 * Sets the server profile of user "2001" and then loads the mine fragment, obtained from its
 * route, into a plain host activity. It checks that the nickname and show number come from that
 * profile. Clicking the settings, follow and user-info entries must each start the matching
 * activity. The user-info intent must also carry the uid and nickname.
 */
package com.mt.aboutme;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import aboutme.Screens;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import backend.AboutMeEndpoints;
import backend.BackendServer;
import backend.TestBackend;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MineScreenTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("2001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheServerProfileAndItsEntriesOpenTheirScreens() throws Exception {
        // The profile is edited before the fragment exists, so the fragment's first fetch already
        // returns these values.
        AboutMeEndpoints.Profile me = server.area(AboutMeEndpoints.class).profile("2001");
        me.nickname = "小明";
        me.showNo = "88001";

        // With no context argument, ARouter returns the instance behind a fragment route instead
        // of starting an activity.
        Fragment mine = (Fragment) ARouter.getInstance().build("/about/mine").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so requireView() works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        TextView nickname = mine.requireView().findViewById(res.Ids.tvNickname);
        // The nickname view starts with other text and changes only when the profile reply
        // arrives, so the test polls.
        TestBackend.await(() -> "小明".contentEquals(nickname.getText()));
        assertEquals("小明", nickname.getText().toString());
        assertEquals("88001", ((TextView) mine.requireView().findViewById(res.Ids.tvShowNumber)).getText().toString());

        // Each click is followed at once by nextScreen, which takes that click's started activity
        // before the next click starts another.
        mine.requireView().findViewById(res.Ids.tvSetting).performClick();
        assertEquals("com.mt.aboutme.setting.SettingActivity", nextScreen());
        mine.requireView().findViewById(res.Ids.viewFollow).performClick();
        assertEquals("com.mt.aboutme.activity.RelationActivity", nextScreen());
        mine.requireView().findViewById(res.Ids.llUserInfo).performClick();
        // The user-info start is read as a raw intent because its extras are checked, not only its
        // target class.
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.mt.aboutme.activity.UserInfoActivity", info.getComponent().getClassName());
        assertEquals("2001", info.getStringExtra("uid"));
        assertEquals("小明", info.getStringExtra("nickname"));
    }

    /**
     * Returns null when nothing was started, so the assertion reports a mismatch instead of
     * throwing a NullPointerException.
     */
    private static String nextScreen() {
        Activity next = Screens.startNext();
        return next == null ? null : next.getClass().getName();
    }
}
