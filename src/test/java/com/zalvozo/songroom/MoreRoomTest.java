/*
 * Builds the more-rooms activity against a fresh backend with u-41 logged in. Its ViewPager is
 * checked against the backend's raceCats and races. Loading is asynchronous, so each check first
 * polls with TestBackend.await. It waits until the adapter has as many pages as raceCats, or until
 * the first page's list has a row with a title. The second test recreates the activity through its
 * controller and checks the first tab title again.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvozo.songroom.module.more.EntMoreRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.SongRoomEndpoints;
import backend.TestBackend;
import lifecycle.StApplicationLifeCycle;

/** More rooms: a page per race category of the backend, each listing that category's races. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoreRoomTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        StApplicationLifeCycle.register(RuntimeEnvironment.getApplication());
        EntSongRoomTest.logIn(server, "u-41");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachCategoryPageListsItsRaces() throws Exception {
        SongRoomEndpoints songRoom = server.area(SongRoomEndpoints.class);
        Activity page = Robolectric.buildActivity(EntMoreRoomActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.viewPager);
        // The count must equal raceCats, not just be non-zero, so a partly built adapter is never
        // read.
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == songRoom.raceCats.size());
        assertEquals(songRoom.raceCats.size(), pager.getAdapter().getCount());
        assertEquals("赏金赛", pager.getAdapter().getPageTitle(0).toString());

        TestBackend.await(() -> {
            // The first page or its list may not exist yet. A missing child or list yields false,
            // so polling continues instead of throwing.
            RecyclerView list = pager.getChildCount() == 0 ? null : pager.getChildAt(0).findViewById(R.id.mrv);
            return list != null && list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_title) != null;
        });
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.mrv);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        // The first row of the first page shows the name of race 9001.
        assertEquals(songRoom.races.get("9001").name, title.getText().toString());
    }

    @Test
    public void theTabsKeepTheirTitlesWhenThePageIsRecreated() throws Exception {
        SongRoomEndpoints songRoom = server.area(SongRoomEndpoints.class);
        org.robolectric.android.controller.ActivityController<EntMoreRoomActivity> controller = Robolectric.buildActivity(EntMoreRoomActivity.class).setup();
        TestBackend.await(() -> {
            androidx.viewpager.widget.ViewPager pager = controller.get().findViewById(R.id.viewPager);
            return pager.getAdapter() != null && pager.getAdapter().getCount() == songRoom.raceCats.size();
        });

        // recreate makes a new activity instance, so the pager is looked up again from
        // controller.get() afterwards.
        controller.recreate();
        androidx.viewpager.widget.ViewPager pager = controller.get().findViewById(R.id.viewPager);
        // Any page count will do here; the check is only that the first title survives recreation.
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        assertEquals("赏金赛", pager.getAdapter().getPageTitle(0).toString());
    }
}
