/*
 * Seeds group "g1" with its owner as the only member, plus one join apply from "1002" named "小明".
 * It opens GroupNoticeActivity as user 1001 and accepts the request from the first row. The test
 * then expects an "已同意" toast, the apply's stored status at 2, two members in the group, and the
 * row's status layout hidden after a new layout pass.
 */
package com.bx.im.group;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bx.core.base.SmartRecycleView;
import com.bx.im.official.GroupNoticeActivity;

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
public class GroupNoticeActivityTest {

    private BackendServer server;
    private ImScreenEndpoints area;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        server.currentUser = "1001";
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
        area = server.area(ImScreenEndpoints.class);
        // The owner is the only member, so a successful accept brings the count to exactly 2.
        area.addGroup("g1", "1001", "周末开黑").members.add(new String[]{"1001", "群主", ""});
        area.joinApplies.add(new ImScreenEndpoints.JoinApply("a1", "g1", "1002", "小明"));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theOwnerAgreesToAJoinRequest() throws Exception {
        GroupNoticeActivity activity = Robolectric.buildActivity(GroupNoticeActivity.class).setup().visible().get();
        RecyclerView list = ((SmartRecycleView) activity.findViewById(ViewIds.refreshView)).getRecyclerView();
        // Waits until the apply has loaded as at least one row.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        // Without this measure and layout pass the list has no child rows to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("小明", ((TextView) row.findViewById(ViewIds.txtNickname)).getText().toString());

        row.findViewById(ViewIds.btnAccept).performClick();
        TestBackend.await(() -> "已同意".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The backend's record of the apply now holds status 2.
        assertEquals(2, area.joinApplies.get(0).status);
        assertEquals(2, area.groups.get("g1").members.size());
        // The handled request no longer offers agree and refuse.
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(ViewIds.layoutStatus).getVisibility());
    }
}
