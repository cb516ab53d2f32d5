/*
 * Builds follow relations by running the app's own follow request as one user or another, then
 * opens the relations activity and acts on the single row of a list. List 0 holds the users being
 * followed and list 1 holds the fans. follow switches server.currentUser for the request and then
 * restores it to the `me` field, so a test that changes `me` also changes who is signed in
 * afterwards. list reaches a page's fragment through the pager adapter and waits for exactly one
 * row, so each page a test reads must have exactly one relation. row lays out the list on every
 * call, so its result reflects the current data.
 */
package com.mt.aboutme;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import aboutme.FollowListFragment;
import aboutme.Screens;
import aboutme.api.FollowRepository;
import app.res.IdRes2;
import backend.AboutMeEndpoints;
import backend.BackendServer;
import backend.TestBackend;
import com.bx.core.base.SmartRecycleView;
import com.mt.aboutme.activity.RelationActivity;
import com.mt.aboutme.fragment.FollowAction;
import com.mt.aboutme.net.response.relation.FollowSource;
import com.velvatra.lux.component.tab.LuxTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The relations page (/user/relationship): who the user follows and their fans, follow back, unfollow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RelationScreenTest {
    private BackendServer server;
    /**
     * The second test reassigns this after setUp, so the server starts as "2001" and becomes
     * "2011" only when follow restores `me`.
     */
    private String me = "2001";

    @Before
    public void setUp() throws Exception {
        server = Screens.start(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * who follows whom, through the app's follow call made as who; then me is signed in again.
     * The backend's data outlives a test within this class, so each test has its own users.
     */
    private void follow(String who, String whom) throws Exception {
        server.currentUser = who;
        boolean[] done = new boolean[1];
        // FollowAction.ADD with the fans source is the same request a follow-back click sends.
        FollowRepository.INSTANCE.follow(whom, FollowSource.SOURCE_FANS, FollowAction.ADD).subscribe(r -> done[0] = true);
        // Waiting for the reply before switching back keeps the request from being handled as the
        // wrong user.
        TestBackend.await(() -> done[0]);
        server.currentUser = me;
    }

    private static SmartRecycleView list(RelationActivity activity, int page) throws Exception {
        ViewPager pager = activity.findViewById(app.res.R.id.rvp_relationship_content);
        // The fragments are read from the adapter's own list by index, so page 0 and page 1 follow
        // the pager's order.
        FollowListFragment fragment = (FollowListFragment) ((RelationActivity.RelationPagerAdapter) pager.getAdapter())
                .getFragments().get(page);
        SmartRecycleView list = fragment.requireView().findViewById(aboutme.R.id.smartRecycle);
        // A count of 1 is the only state accepted, so a second relation on the same page would
        // make this wait fail.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        return list;
    }

    private static View row(SmartRecycleView list) {
        RecyclerView rows = list.getRecyclerView();
        rows.measure(0, 0);
        // Layout happens on every call because the adapter may have rebound since the last one;
        // the wait at the follow-back check relies on this.
        rows.layout(0, 0, 1080, 2000);
        return rows.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void followingAndFansAreListedAndAFanIsFollowedBack() throws Exception {
        server.area(AboutMeEndpoints.class).profile("2002").nickname = "Amy";
        server.area(AboutMeEndpoints.class).profile("2003").nickname = "Bob";
        // 2001 follows 2002, which fills the following page; 2003 follows 2001, which fills the
        // fans page.
        follow("2001", "2002");
        follow("2003", "2001");
        RelationActivity activity = (RelationActivity) Screens.open("/user/relationship");
        View followed = row(list(activity, 0));
        assertEquals("Amy", text(followed, IdRes2.nickname));
        // A one-way follow shows "已关注", while a fan who is not followed back shows "关注".
        assertEquals("已关注", text(followed, IdRes2.followStatus));

        LuxTabLayout tabs = activity.findViewById(app.res.R.id.comm_tab_layout_social_big);
        // Clicking tab 1 must move the pager as well; the next line checks this before the fans
        // list is read.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(app.res.R.id.rvp_relationship_content)).getCurrentItem());
        SmartRecycleView fans = list(activity, 1);
        View fan = row(fans);
        assertEquals("Bob", text(fan, IdRes2.nickname));
        assertEquals("关注", text(fan, IdRes2.followStatus));

        // Pressing follow on the fan row follows back, so the status becomes "互相关注" and the
        // server's follow set for 2001 gains 2003.
        fan.findViewById(IdRes2.followStatus).performClick();
        TestBackend.await(() -> "互相关注".equals(text(row(fans), IdRes2.followStatus)));
        assertEquals("互相关注", text(row(fans), IdRes2.followStatus));
        assertTrue(server.area(AboutMeEndpoints.class).follows.get("2001").contains("2003"));
    }

    @Test
    public void unfollowingAFriendAsksFirstThenTakesThemOffTheList() throws Exception {
        // The follow button unfollows a mutual friend; a one-way follow is only followed again.
        me = "2011";
        // The two follows together make 2011 and 2012 mutual friends, which is the case where the
        // button unfollows.
        follow(me, "2012");
        follow("2012", me);
        RelationActivity activity = (RelationActivity) Screens.open("/user/relationship");
        SmartRecycleView following = list(activity, 0);
        row(following).findViewById(IdRes2.followStatus).performClick();
        // The row stays until the question is answered.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        // This page uses the platform AlertDialog, unlike the androidx one in the other screen
        // tests.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, following.getAdapter().getItemCount());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> following.getAdapter().getItemCount() == 0);
        assertEquals(0, following.getAdapter().getItemCount());
        // The server's follow set for 2011 must no longer contain 2012, so the removal is not just
        // local.
        assertTrue(!server.area(AboutMeEndpoints.class).follows.get(me).contains("2012"));
    }
}
