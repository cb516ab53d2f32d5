/*
 * Opens the system-message screen for one official account and checks the list it builds from
 * messages stored in the test backend. Before each test, startBackend starts the server as user
 * "1001", adds the "hm" route group to the router and initialises the app context. headline()
 * builds one message object around a pattern object. open() starts the activity with title and
 * account extras and returns its RecyclerView. Each test seeds messages first, then opens the
 * screen, then waits on the adapter.
 */
package com.bx.im.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$hm;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.im.R;
import app.im.ViewIds;
import appcontext.AppContextHolder;
import backend.BackendServer;
import backend.ImScreenEndpoints;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageCenterActivityTest {

    private BackendServer server;
    private ImScreenEndpoints area;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        server.currentUser = "1001";
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$hm());
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
        area = server.area(ImScreenEndpoints.class);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Builds a message with patternId 1 whose pattern holds the given title and a fixed content
     * text; only the title and createTime differ between calls.
     */
    private static JsonObject headline(String title, String time) {
        JsonObject pattern = new JsonObject();
        pattern.addProperty("title", title);
        pattern.addProperty("content", "正文");
        JsonObject message = new JsonObject();
        message.addProperty("patternId", 1);
        message.addProperty("createTime", time);
        message.add("pattern", pattern);
        return message;
    }

    private RecyclerView open(String account) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BxSyStemMessageActivity.class);
        intent.putExtra("messageTitle", "小助手");
        intent.putExtra("messageAccount", account);
        // visible() attaches the activity's window, so the list can be measured and hold child
        // views that the tests read by index.
        BxSyStemMessageActivity activity = Robolectric.buildActivity(BxSyStemMessageActivity.class, intent).setup().visible().get();
        return activity.findViewById(ViewIds.recyclerView);
    }

    @Test
    public void theAccountsMessagesAreListed() throws Exception {
        area.addOfficialMessage("170_170000001", headline("周报已生成", "09:30"));
        area.addOfficialMessage("170_170000001", headline("新活动上线", "10:00"));
        RecyclerView list = open("170_170000001");
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // The adapter adds one footer row after the messages, so two seeded messages give a count
        // of 3 and the subtraction yields 2.
        assertEquals(2, list.getAdapter().getItemCount() - 1 /* the end-of-list footer */);
        // Measuring and laying the list out at 1080 by 1920 creates its row views. The first child
        // then shows the first message added.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_item_title);
        assertEquals("周报已生成", title.getText().toString());
    }

    @Test
    public void anAccountWithoutMessagesShowsTheEmptyText() throws Exception {
        RecyclerView list = open("170_170000002");
        // With no messages the only item is the empty row, so the wait needs both one adapter item
        // and one child view before the text is read.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.getChildCount() == 1);
        TextView empty = list.getChildAt(0).findViewById(ViewIds.emptyText);
        assertEquals("暂无消息", empty.getText().toString());
    }

    @Test
    public void theRemindAccountsToolbarShowsTheRemindToggle() throws Exception {
        RecyclerView list = open("170_170000004");
        ArrayList<View> toggles = new ArrayList<>();
        // The toggle is searched for by content description across the whole window, not only the
        // list, and exactly one must exist for this account.
        list.getRootView().findViewsWithText(toggles, "消息提醒", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, toggles.size());
    }
}
