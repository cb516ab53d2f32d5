/*
 * Changes u-5's stored profile on the test backend, opens the edit-info route through ARouter and
 * builds the activity from the intent Robolectric recorded. Once the name cell's subtitle shows
 * the stored nickname, the test checks the gender subtitle, both cell titles and the avatar view's
 * size. It then clicks the name cell and reads the next started intent for the nickname screen and
 * its name extra.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.velvatra.lux.widget.cell.LuxBaseCell;
import com.zalvozo.songroom.module.edituserinfo.EditNameActivity;
import com.zalvozo.songroom.module.edituserinfo.EntsEditUserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.AboutMeEndpoints;
import backend.BackendServer;
import backend.TestBackend;
import lifecycle.StApplicationLifeCycle;

/**
 * The room's edit-info screen, opened through its route: it shows the profile the backend holds
 * in its titled cells, and its name cell opens the nickname screen with the current name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditUserInfoTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        StApplicationLifeCycle.register(app);
        // Loads the songroom module's route root on top of the account group, since this test
        // navigates by route.
        EntSongRoomTest.loadSongRoomRoutes();
        EntSongRoomTest.logIn(server, "u-5");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theScreenShowsTheStoredProfileAndItsNameCellOpensTheNameScreen() throws Exception {
        // The fields are set on the profile object the backend serves, before the screen opens, so
        // the screen's first load already returns them.
        AboutMeEndpoints.Profile profile = server.area(AboutMeEndpoints.class).profile("u-5");
        profile.nickname = "Lark";
        profile.gender = 0;

        ARouter.getInstance().build("/singRoom/editUserInfo").navigation(RuntimeEnvironment.getApplication());
        // Read at once after navigation with no wait, so the route has to start the activity
        // synchronously.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        EntsEditUserInfoActivity activity = Robolectric.buildActivity(EntsEditUserInfoActivity.class, started).setup().get();
        LuxBaseCell name = activity.findViewById(R.id.editName);
        LuxBaseCell gender = activity.findViewById(R.id.editGender);
        // The subtitle fills in after the profile is loaded, so the test waits for it before
        // asserting.
        TestBackend.await(() -> "Lark".contentEquals(name.getSubTitle().getText()));

        assertEquals("Lark", name.getSubTitle().getText().toString());
        assertEquals("女", gender.getSubTitle().getText().toString());
        // the cells are titled and the avatar shows at its own size, with no picture yet
        assertEquals("昵称", name.getTitle().toString());
        assertEquals("性别", gender.getTitle().toString());
        android.view.View avatar = activity.findViewById(R.id.editAvatar);
        // setup() lays the views out, so a positive width and height mean the avatar got its size
        // with no picture set.
        assertTrue(avatar.getWidth() > 0 && avatar.getHeight() > 0);

        name.performClick();
        // Lets the click's posted work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EditNameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Lark", next.getStringExtra("name"));
    }
}
