/*
 * Seeds group "g1" with three members, each a String array of uid, nickname and an empty third
 * field. It then opens GroupMemberListActivity with the group id and a groupStatus. After waiting
 * for the adapter to hold the members, each test lays the list out by hand so the rows exist as
 * children. One test checks the second row's nickname and the toolbar count; the other checks that
 * a tap under groupStatus 0 only shows a toast.
 */
package com.bx.im.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bx.core.base.SmartRecycleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.im.ViewIds;
import appcontext.AppContextHolder;
import backend.BackendServer;
import backend.ImScreenEndpoints;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GroupMemberListActivityTest {

    private BackendServer server;
    private ImScreenEndpoints area;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        server.currentUser = "1001";
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
        area = server.area(ImScreenEndpoints.class);
        ImScreenEndpoints.Group group = area.addGroup("g1", "1001", "周末开黑");
        // Members are added in order, so with one row per member "小明" becomes the list's second
        // child.
        group.members.add(new String[]{"1001", "群主", ""});
        group.members.add(new String[]{"1002", "小明", ""});
        group.members.add(new String[]{"1003", "小红", ""});
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * The tests pass 3 for the full list and 0 for the restricted one.
     */
    private GroupMemberListActivity open(int groupStatus) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMemberListActivity.class);
        intent.putExtra("groupId", "g1");
        intent.putExtra("groupStatus", groupStatus);
        return Robolectric.buildActivity(GroupMemberListActivity.class, intent).setup().visible().get();
    }

    @Test
    public void theMembersAndTheirCountAreShown() throws Exception {
        GroupMemberListActivity activity = open(3);
        RecyclerView list = ((SmartRecycleView) activity.findViewById(ViewIds.smartRecycleView)).getRecyclerView();
        // Waits until the adapter exists and holds at least the three seeded members.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        // Without this measure and layout pass the list has no child rows to read; 1080 by 1920
        // leaves room for all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView second = list.getChildAt(1).findViewById(ViewIds.nicknameText);
        assertEquals("小明", second.getText().toString());
        // The title shows the member count, 3 here, in parentheses after its label.
        assertEquals("群成员(3)", activity.getLuxToolbar().getTitleView().getText().toString());
    }

    @Test
    public void outsideTheGroupATapOnlyTellsToJoin() throws Exception {
        GroupMemberListActivity activity = open(0);
        RecyclerView list = ((SmartRecycleView) activity.findViewById(ViewIds.smartRecycleView)).getRecyclerView();
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Taps the second row, then reads the newest toast.
        list.getChildAt(1).performClick();
        assertEquals("进群后查看群成员更多信息", ShadowToast.getTextOfLatestToast());
    }
}
