/*
 * Opens the common dialog route through ARouter and follows it into the activity Robolectric
 * records as started. The test builds that activity from the recorded intent, lets the main looper
 * run so the dialog fragment is attached, finds the fragment, and then waits for the page to
 * finish, since the bundle asset it names does not exist.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvozo.songroom.doric.DoricCommonDialog;
import com.zalvozo.songroom.doric.SongDoricCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.TestBackend;

/**
 * The common dynamic-page dialog, opened through its route: the page shows the dialog, which
 * loads its bundle; a bundle that cannot be loaded closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoricCommonDialogTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // The route used below is loaded from the songroom module's route root through the
        // reflection helper there.
        EntSongRoomTest.loadSongRoomRoutes();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRouteOpensTheDialogAndAnUnloadableBundleClosesThePage() throws Exception {
        // The source names an asset that is absent, which is what the test expects to make the
        // page finish; pushType travels as an int extra.
        ARouter.getInstance().build("/entBriralio/commonDialog")
                .withString("source", "assets://songroom_missing_panel.js")
                .withInt("pushType", 1)
                .navigation(RuntimeEnvironment.getApplication());
        // A one-element array lets the await lambda store the intent it found; a plain local would
        // have to be effectively final.
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent started = next[0];
        assertNotNull(started);
        assertEquals(SongDoricCommonActivity.class.getName(), started.getComponent().getClassName());

        SongDoricCommonActivity activity = Robolectric.buildActivity(SongDoricCommonActivity.class, started).setup().get();
        // Runs the posted main-thread work so the dialog fragment is added before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(DoricCommonDialog.class.getName());
        // Falls back to the first fragment of the manager when none carries the class name as its
        // tag; with no fragments at all the instanceof check below fails on null.
        if (dialog == null) {
            dialog = activity.getSupportFragmentManager().getFragments().isEmpty() ? null
                    : activity.getSupportFragmentManager().getFragments().get(0);
        }
        assertTrue(dialog instanceof DoricCommonDialog);

        TestBackend.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
