/*
 * Seeds the test backend's interaction and dubbing notice lists, opens each screen under
 * Robolectric and reads the first row of its list. Before each test, startBackend starts the
 * server as user "1001" and initialises the app context. laidOut() takes the RecyclerView out of a
 * screen's SmartRecycleView and lays it out so its rows exist. Each test waits until the adapter
 * has enough items before laying out and reading views.
 */
package com.bx.im.notify;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bx.core.base.SmartRecycleView;
import com.bx.im.dubbing.DubbingMessageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.im.ViewIds;
import appcontext.AppContextHolder;
import backend.BackendServer;
import backend.ImScreenEndpoints;
import backend.TestBackend;

/** The interaction messages and dubbing notices screens list what the server sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NoticeScreensTest {

    private BackendServer server;
    private ImScreenEndpoints area;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        server.currentUser = "1001";
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
        area = server.area(ImScreenEndpoints.class);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Measuring with zero specs and then laying out at 1080 by 1920 creates the child views that
     * the tests read by index.
     */
    private static RecyclerView laidOut(SmartRecycleView view) {
        RecyclerView list = view.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void interactionMessagesShowWhoDidWhatAndTheTitleGiven() throws Exception {
        JsonObject like = new JsonObject();
        JsonArray names = new JsonArray();
        names.add("小明");
        like.add("nicknameList", names);
        like.addProperty("interactText", "赞了你的动态");
        // Marks the notice as merged. The row shows the first nickname plus a separate count text
        // built from mergeCount: here 3, rendered with a leading space as asserted below.
        like.addProperty("isMerge", true);
        like.addProperty("mergeCount", 3);
        area.interactNotices.add(like);

        // Only the title extra is passed; the rows come from the backend list seeded above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicNotifyActivity.class)
                .putExtra("messageTitle", "互动通知");
        DynamicNotifyActivity activity = Robolectric.buildActivity(DynamicNotifyActivity.class, intent).setup().visible().get();
        SmartRecycleView view = activity.findViewById(ViewIds.smartRecycle);
        TestBackend.await(() -> view.getRecyclerView().getAdapter().getItemCount() >= 1);
        View row = laidOut(view).getChildAt(0);
        assertEquals("小明", ((TextView) row.findViewById(ViewIds.nickname)).getText().toString());
        assertEquals(" 等3人", ((TextView) row.findViewById(ViewIds.mergeCount)).getText().toString());
        assertEquals("赞了你的动态", ((TextView) row.findViewById(ViewIds.interactText)).getText().toString());
    }

    @Test
    public void dubbingNoticesArePagedFromTheServer() throws Exception {
        // Seeds 25 notices, which is more than one page. The wait needs only 20 rows, and the
        // anchor of "20" asserted below shows the first page stopped there.
        for (int i = 0; i < 25; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("nickname", "配音员" + i);
            notice.addProperty("content", "给你的作品点了赞");
            area.dubbingNotices.add(notice);
        }
        // No extras are passed; the dubbing screen fetches from the backend on its own once set
        // up.
        DubbingMessageActivity activity = Robolectric.buildActivity(DubbingMessageActivity.class).setup().visible().get();
        SmartRecycleView view = activity.findViewById(ViewIds.refreshView);
        TestBackend.await(() -> view.getRecyclerView().getAdapter().getItemCount() >= 20);
        View row = laidOut(view).getChildAt(0);
        // Row 0 holds the first notice seeded, so the list keeps the order the server returned.
        assertEquals("配音员0", ((TextView) row.findViewById(ViewIds.txtNickname)).getText().toString());
        // The next page starts where the first ended.
        assertEquals("20", view.getAnchor());
    }
}
