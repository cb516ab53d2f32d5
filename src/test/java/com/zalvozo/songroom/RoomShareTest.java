/*
 * One Robolectric test that follows a room share from the invite button to the share panel
 * activity, against a local test backend. The test starts the backend, registers the account,
 * container and share route groups and the lifecycle hooks, signs u-7 in, and creates a room
 * titled Sing as host-5 through a raw JSON post. It opens that room as u-7 and waits for its info,
 * then clicks invite and polls the fragment manager for the ShareDialog. It picks the qqFriends
 * channel from the sheet's adapter data and checks that the intent the click started carries that
 * channel and the room's title. tearDown closes any room monitor and stops the backend.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.alibaba.android.arouter.routes.ARouter$$Group$$basecontainer;
import com.alibaba.android.arouter.routes.ARouter$$Group$$share;
import com.daltedex.andoridclient.h5.SharePanelActivity;
import com.elralix.gaia.repository.GaiaDataCenter;
import com.velvatra.share.share.model.ShareItemBean;
import com.velvatra.share.share.model.ShareModel;
import com.zalvozo.songroom.entity.CRoomInfoModel;
import com.zalvozo.songroom.main.EntSongRoomMonitor;
import com.zalvozo.songroom.module.room.EntSongRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;
import backend.TestBackend;
import share2.ShareDialog;

/** Share from the karaoke room (the app from the manifest registers the room module's share handling): the header's invite opens the share sheet; a channel opens the share panel. */
@RunWith(RobolectricTestRunner.class)
public class RoomShareTest {
    private BackendServer server;

    @After
    public void tearDown() {
        if (EntSongRoomMonitor.Companion.getInstance() != null) EntSongRoomMonitor.Companion.getInstance().exitAndClose();
        server.stop();
    }

    @Test
    public void theInviteSharesTheRoomThroughTheChosenChannel() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$basecontainer());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$share());
        lifecycle.StApplicationLifeCycle.register(app);
        // u-7 is the user who will open and share the room.
        EntSongRoomTest.logIn(server, "u-7");
        // another user's room, created on the backend
        server.currentUser = "host-5";
        // The answer's data.roomId holds the new room's id.
        String roomId = com.google.gson.JsonParser.parseString(post("/community_play/room/base/v1/create", "{\"roomTitle\":\"Sing\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("roomId").getAsString();
        // Set back to u-7 before the activity sends its own requests.
        server.currentUser = "u-7";

        Intent intent = new Intent(app, EntSongRoomActivity.class).putExtra("roomId", roomId);
        EntSongRoomActivity room = Robolectric.buildActivity(EntSongRoomActivity.class, intent).setup().get();
        // The invite needs the room info, so the click waits for CRoomInfoModel.
        TestBackend.await(() -> GaiaDataCenter.Companion.getInstance().getData(CRoomInfoModel.class) != null);

        room.findViewById(R.id.tvChatRoomInvite).performClick();
        // A one-element array, so the polling lambda can hand the sheet it found out of the
        // lambda.
        ShareDialog[] sheet = new ShareDialog[1];
        TestBackend.await(() -> {
            // frames pass: the sheet is laid out
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // The last ShareDialog in the list is kept. Its view is awaited too, since
            // findViewById reads it below.
            for (Fragment f : room.getSupportFragmentManager().getFragments()) if (f instanceof ShareDialog) sheet[0] = (ShareDialog) f;
            return sheet[0] != null && sheet[0].getView() != null;
        });
        assertNotNull(sheet[0]);
        assertEquals("邀请好友", ((TextView) sheet[0].getView().findViewById(share1.R.id.tv_title)).getText().toString());

        // the user picks QQ friends among the sheet's channels
        RecyclerView channels = sheet[0].getView().findViewById(share1.R.id.list_threepart);
        // The channel list's adapter is a BaseQuickAdapter whose data items are ShareItemBean,
        // each of which names its channel.
        List<?> items = ((com.velvatra.adapter.BaseQuickAdapter<?, ?>) channels.getAdapter()).getData();
        // Stays -1 if no item is qqFriends; findViewHolderForAdapterPosition(-1) then returns null
        // and the click throws.
        int qq = -1;
        // The scan does not stop at a match, so if a channel appears twice its last item is used.
        for (int i = 0; i < items.size(); i++) if ("qqFriends".equals(((ShareItemBean) items.get(i)).channel)) qq = i;
        channels.findViewHolderForAdapterPosition(qq).itemView.performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the application's shadow.
        Intent panel = shadowOf(app).getNextStartedActivity();
        assertEquals(SharePanelActivity.class.getName(), panel.getComponent().getClassName());
        // The ShareModel travels as the Serializable extra shareModel; its desc carries the room
        // title Sing.
        ShareModel model = (ShareModel) panel.getSerializableExtra("shareModel");
        assertEquals("qqFriends", model.channel);
        assertEquals("Sing", model.desc);
    }

    /**
     * Sends the JSON body as UTF-8 and returns the whole answer. An error status makes
     * getInputStream throw, so a failed create ends the test at once.
     */
    private String post(String path, String json) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
