/*
 * Sets up a backend with two profiles, a follow from "1001" to "2003", and a group whose name
 * shares a keyword with one nickname. The test then drives the search screen. The recommended list
 * must hold the single followed user. Searching must switch the pager to the results page, where
 * the first result row holds a user list and the second a group list. layout() gives a view an
 * exact 1080 by 1920 size so the nested lists create their rows.
 */
package com.bx.im.search;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bx.core.base.SmartRecycleView;
import com.velvatra.lux.widget.LuxSearchBar;
import com.velvatra.lux.widget.LuxViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashSet;

import app.im.ViewIds;
import appcontext.AppContextHolder;
import backend.AboutMeEndpoints;
import backend.BackendServer;
import backend.ImScreenEndpoints;
import backend.TestBackend;

/** The message search: followed users are recommended, a typed keyword finds users and groups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IMSearchActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        server.currentUser = "1001";
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
        AboutMeEndpoints me = server.area(AboutMeEndpoints.class);
        me.profile("2002").nickname = "小明同学";
        me.profile("2003").nickname = "阿强";
        // Only "2003" is followed, which is why the recommended list waits for exactly one item.
        me.follows.put("1001", new LinkedHashSet<>(java.util.Collections.singletonList("2003")));
        // The group's name contains the same keyword as the nickname of "2002", so one search
        // finds both a user and a group.
        server.area(ImScreenEndpoints.class).addGroup("g1", "1001", "小明的队伍");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static void layout(View view) {
        // EXACTLY specs give the view a fixed 1080 by 1920 size, unlike the zero specs used in the
        // other screen tests.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aKeywordFindsUsersAndGroups() throws Exception {
        IMSearchActivity activity = Robolectric.buildActivity(IMSearchActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView recommended = activity.findViewById(ViewIds.recyclerView);
        TestBackend.await(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 1);

        LuxSearchBar bar = activity.findViewById(com.bx.im.R.id.search_bar_input);
        bar.getEditText().setText("小明");
        // The pager moving to index 1 shows that searching the typed text selected the results
        // page.
        bar.performSearch();
        assertEquals(1, ((LuxViewPager) activity.findViewById(com.bx.im.R.id.vpSearch)).getCurrentItem());

        SmartRecycleView results = activity.findViewById(ViewIds.smartRecycleView);
        TestBackend.await(() -> results.getRecyclerView().getAdapter().getItemCount() >= 2);
        // The root is laid out first so the results list has outer rows. Each inner list is then
        // laid out on its own before its first child is read.
        layout(root);
        RecyclerView users = results.getRecyclerView().getChildAt(0).findViewById(ViewIds.recyclerView);
        layout(users);
        assertEquals("小明同学", ((TextView) users.getChildAt(0).findViewById(ViewIds.tvNickname)).getText().toString());
        // The second outer row holds groups, so the results list users before groups.
        RecyclerView groups = results.getRecyclerView().getChildAt(1).findViewById(ViewIds.recyclerView);
        layout(groups);
        assertEquals("小明的队伍", ((TextView) groups.getChildAt(0).findViewById(ViewIds.tvNickname)).getText().toString());
    }
}
