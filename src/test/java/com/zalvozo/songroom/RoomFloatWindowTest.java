/*
 * Robolectric tests that open one karaoke room per test against a local test backend and then
 * drive how that room is left. setUp starts the backend, registers the account route group and the
 * lifecycle hooks, and initialises the room module as KTV. It then has SongRoomJobsTest.hostsRoom
 * create host-9's room, launches EntSongRoomActivity for it and waits until the room has loaded.
 * Each test acts on the shared controller and room id. tearDown closes the float window and the
 * room before it stops the backend, so no singleton carries a shown window or an open room into
 * the next test.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.elralix.gaia.repository.GaiaDataCenter;
import com.velvatra.accountservice.AccountService;
import com.zalvozo.songroom.entity.CRoomInfoModel;
import com.zalvozo.songroom.main.EntRoomModule;
import com.zalvozo.songroom.main.EntSongRoomMonitor;
import com.zalvozo.songroom.main.floatwindow.FloatWindowHelper;
import com.zalvozo.songroom.module.room.EntSongRoomActivity;
import com.zalvozo.songroom.usermanage.ChatRoomUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

import backend.BackendServer;
import backend.SongRoomEndpoints;
import backend.TestBackend;
import lifecycle.StApplicationLifeCycle;

/**
 * Leaving the karaoke room running: back minimises the room to its float window when the user
 * allowed drawing over other apps (a tap on the window opens the room again), and asks for that
 * permission otherwise; a logout leaves the room and the next user signed in is the room's user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomFloatWindowTest {
    private BackendServer server;
    private String roomId;
    /**
     * Built and set up in setUp; the back-press test runs its later lifecycle steps itself.
     */
    private ActivityController<EntSongRoomActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Registers the account route group with ARouter so routes in that group resolve during
        // the tests.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        StApplicationLifeCycle.register(app);
        // Initialised before the activity is built, so the room starts in KTV mode.
        EntRoomModule.init(app, EntRoomModule.AppType.KTV);
        // hostsRoom leaves u-8 signed in, so the room is entered as a member rather than by its
        // owner host-9.
        roomId = SongRoomJobsTest.hostsRoom(server);
        Intent intent = new Intent(app, EntSongRoomActivity.class);
        intent.putExtra("roomId", roomId);
        // setup() takes the activity through create, start and resume, so the room has started
        // loading when it returns.
        controller = Robolectric.buildActivity(EntSongRoomActivity.class, intent).setup();
        // Room loading is asynchronous, and every test reads one of these objects, so a test
        // starts only once the monitor, its container and the CRoomInfoModel in GaiaDataCenter are
        // all non-null.
        TestBackend.await(() -> EntSongRoomMonitor.Companion.getInstance() != null
                && EntSongRoomMonitor.Companion.getInstance().getContainer() != null
                && GaiaDataCenter.Companion.getInstance().getData(CRoomInfoModel.class) != null);
    }

    @After
    public void tearDown() {
        // Closed first, so a window left by the back-press test is not still shown in the next
        // test.
        FloatWindowHelper.getInstance().closeWindow();
        // The logout test clears the monitor, hence the null check before exitAndClose.
        if (EntSongRoomMonitor.Companion.getInstance() != null) {
            EntSongRoomMonitor.Companion.getInstance().exitAndClose();
        }
        // Stopped last, so exitAndClose runs while the backend is still up.
        server.stop();
    }

    /**
     * Finds a shown view with the given id in any window of the process, including windows added
     * through WindowManager such as the float window, which a lookup on an activity does not
     * reach. WindowManagerGlobal and getWindowViews are hidden platform API, so they are reached
     * by reflection. The first root that holds a shown match wins; null means there is none.
     */
    private static View shownWindowWith(int id) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        @SuppressWarnings("unchecked") List<View> roots = (List<View>) global.getClass().getMethod("getWindowViews").invoke(global);
        for (View root : roots) {
            View hit = root.findViewById(id);
            // isShown needs the view and all its ancestors to be visible and attached, so a hidden
            // or detached window does not count.
            if (hit != null && hit.isShown()) return hit;
        }
        return null;
    }

    @Test
    public void backMinimisesTheRoomToItsFloatWindowWhichOpensItAgain() throws Exception {
        // With the overlay permission granted, back takes the minimise path instead of asking for
        // permission.
        ShadowSettings.setCanDrawOverlays(true);
        EntSongRoomActivity room = controller.get();
        room.onBackPressed();
        // The activity itself finishes on back; only the float window is meant to stay.
        assertTrue(room.isFinishing());
        // The rest of the lifecycle is run by hand, so the room goes through its own destruction
        // before the window is checked.
        controller.pause().stop().destroy();
        // The window appears asynchronously, so it is polled for while the main looper moves on.
        SongRoomJobsTest.await(() -> FloatWindowHelper.getInstance().isFloatWindowShowing());
        assertTrue(FloatWindowHelper.getInstance().isFloatWindowShowing());
        // The room goes on while minimised: the user is still its member.
        assertNotNull(EntSongRoomMonitor.Companion.getInstance());
        // Searched across all windows because the float window is not part of the destroyed
        // activity's view tree.
        View avatar = shownWindowWith(R.id.layoutAvatar);
        assertNotNull(avatar);

        ((View) avatar.getParent()).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // from the application's shadow. Its roomId extra must match, so that the same room
        // reopens.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EntSongRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(roomId, next.getStringExtra("roomId"));
    }

    @Test
    public void withoutTheOverlayPermissionBackAsksForItAndShowsNoWindow() throws Exception {
        // No overlay permission is granted here, so back takes the permission path.
        EntSongRoomActivity room = controller.get();
        room.onBackPressed();
        // Idling the main looper lets the posted dialog show before it is checked.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The room stays open while the permission is asked for.
        assertFalse(room.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(FloatWindowHelper.getInstance().isFloatWindowShowing());
    }

    @Test
    public void aLogoutLeavesTheRoomAndTheNextUserIsTheRoomsUser() throws Exception {
        // hostsRoom signed u-8 in last, so u-8 is the room's user at the start.
        assertEquals("u-8", ChatRoomUserManager.getInstance().getMyUid());
        AccountService.getInstance().logout();
        // The monitor singleton is already null on this line, so the logout closes the room before
        // logout() returns.
        assertNull(EntSongRoomMonitor.Companion.getInstance());
        // The map is held by reference, so the checks below see changes as the leave request
        // arrives.
        java.util.Map<String, SongRoomEndpoints.Room> rooms = server.area(SongRoomEndpoints.class).rooms;
        // The leave request reaches the backend asynchronously, hence the wait before the
        // assertion.
        TestBackend.await(() -> !rooms.get(roomId).members.containsKey("u-8"));
        assertFalse(rooms.get(roomId).members.containsKey("u-8"));

        EntSongRoomTest.logIn(server, "u-7");
        // The user manager takes the new login without a room being reopened.
        assertEquals("u-7", ChatRoomUserManager.getInstance().getMyUid());
    }
}
