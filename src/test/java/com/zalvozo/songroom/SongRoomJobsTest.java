/*
 * Robolectric tests of what a karaoke room does through its own views, each test run against a
 * fresh local test backend. setUp starts the backend, registers the account route group and the
 * lifecycle hooks, and has hostsRoom create host-9's room and then sign u-8 in. Each test calls
 * open to launch that room and wait for it to load. await advances the main looper while it polls
 * so that layouts and posted work run, and seatIn and withText search view trees for a seat view
 * or an exact text. hostsRoom and await are also used by RoomFloatWindowTest; tearDown closes the
 * room monitor and stops the backend.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.elralix.gaia.repository.GaiaDataCenter;
import com.zalvozo.songroom.entity.CRoomInfoModel;
import com.zalvozo.songroom.main.EntSongRoomMonitor;
import com.zalvozo.songroom.main.board.input.InputEmojiPanel;
import com.zalvozo.songroom.module.room.EntSongRoomActivity;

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

import backend.BackendServer;
import backend.SongRoomEmojiEndpoints;
import backend.SongRoomEndpoints;
import backend.TestBackend;
import lifecycle.StApplicationLifeCycle;

/**
 * Jobs of the karaoke room screen from its own views: the seats show who is in the room, a song
 * chosen there is queued until its singer cuts it; an emoji picked in the input panel's emoji page
 * is sent to the room and shown in its message list; an "@" typed there lists the online members.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SongRoomJobsTest {
    private BackendServer server;
    /**
     * Id of host-9's room, set in setUp; open launches this room.
     */
    private String roomId;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        StApplicationLifeCycle.register(app);
        roomId = hostsRoom(server);
    }

    @After
    public void tearDown() {
        // The monitor exists only once a room has been opened.
        if (EntSongRoomMonitor.Companion.getInstance() != null) {
            EntSongRoomMonitor.Companion.getInstance().exitAndClose();
        }
        server.stop();
    }

    /**
     * Builds and sets up the room activity for roomId and blocks until the monitor, its container
     * and the room info are all present, since callers read them right after.
     */
    private EntSongRoomActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntSongRoomActivity.class);
        intent.putExtra("roomId", roomId);
        ActivityController<EntSongRoomActivity> controller = Robolectric.buildActivity(EntSongRoomActivity.class, intent).setup();
        TestBackend.await(() -> EntSongRoomMonitor.Companion.getInstance() != null
                && EntSongRoomMonitor.Companion.getInstance().getContainer() != null
                && GaiaDataCenter.Companion.getInstance().getData(CRoomInfoModel.class) != null);
        return controller.get();
    }

    /** host-9 creates a room "Sing" on the backend; then u-8 signs in. The room's id. */
    static String hostsRoom(BackendServer server) throws Exception {
        // host-9 is signed in before the create request, so the room is made as host-9.
        EntSongRoomTest.logIn(server, "host-9");
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/community_play/room/base/v1/create").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{\"roomTitle\":\"Sing\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The answer is read whole; data.roomId holds the new room's id.
        String answer = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        String roomId = com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("roomId").getAsString();
        // u-8 signs in last, so tests enter the room as a guest, not as its owner.
        EntSongRoomTest.logIn(server, "u-8");
        return roomId;
    }

    /** The intent of the input panel the room started. */
    private static Intent panelIntent() throws InterruptedException {
        Intent[] panelIntent = new Intent[1];
        await(() -> {
            Intent next;
            // Every recorded start is drained, because the room may start other activities besides
            // the panel; a later match overwrites an earlier one.
            while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(InputEmojiPanel.class.getName())) panelIntent[0] = next;
            }
            return panelIntent[0] != null;
        });
        return panelIntent[0];
    }

    /** Waits as the device would: the main looper's clock runs on, so frames are laid out (as TestBackend.await, bounded). */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The condition is checked before idling, so a state that is already true returns without
        // moving the clock. It is checked again after 50 ms of looper time, so whatever that time
        // produced counts in the same poll.
        TestBackend.await(() -> {
            if (done.getAsBoolean()) return true;
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /**
     * Depth-first search that returns the first SongRoomSeatView in the tree, the view itself
     * included, or null if there is none. The instanceof test in the loop condition lets a leaf
     * view end the loop without a cast.
     */
    static com.zalvozo.songroom.widget.seat.SongRoomSeatView seatIn(View view) {
        if (view instanceof com.zalvozo.songroom.widget.seat.SongRoomSeatView) return (com.zalvozo.songroom.widget.seat.SongRoomSeatView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            com.zalvozo.songroom.widget.seat.SongRoomSeatView hit = seatIn(((ViewGroup) view).getChildAt(i));
            if (hit != null) return hit;
        }
        return null;
    }

    /**
     * Exact-text search: returns the first TextView, depth first, whose text equals the string, or
     * null if none does.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = withText(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    @Test
    public void theSeatsShowWhoIsInTheRoomAndASongChosenThereIsQueuedUntilCut() throws Exception {
        EntSongRoomActivity room = open();
        // The seats: the master seat is the owner's, the user sits among the others.
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        // The seat-update message is dispatched through the room container by hand, so that the
        // seat list loads its data.
        EntSongRoomMonitor.Companion.getInstance().getContainer().dispatchMessage("MSG_K_SONG_SEAT_INFO_UPDATE", null);
        await(() -> seats.getChildCount() > 0);
        // The list holds one seat item, with u-8 on it; the owner is shown apart from it, in the
        // srsv_owner view.
        assertEquals(1, seats.getAdapter().getItemCount());
        assertEquals("u-8", seatIn(seats.getChildAt(0)).getUid());
        assertNotNull(withText(room.findViewById(R.id.srsv_owner), "房主"));

        RecyclerView songs = room.findViewById(R.id.rv_song);
        // The song list fills from the backend's hot songs; the wait ends once the song 晴天 is
        // shown.
        await(() -> withText(songs, "晴天") != null);
        // The song's "I want to sing" button.
        ((View) withText(songs, "晴天").getParent()).findViewById(R.id.tvBtn).performClick();
        // The backend's play lists, keyed by room id and read live as requests arrive.
        java.util.Map<String, java.util.List<com.google.gson.JsonObject>> queues = server.area(SongRoomEndpoints.class).playLists;
        await(() -> queues.containsKey(roomId) && !queues.get(roomId).isEmpty());
        // musicAddUid records who queued the song: the user who clicked, u-8.
        assertEquals("u-8", queues.get(roomId).get(0).get("musicAddUid").getAsString());

        // Its singer cuts the song: it leaves the queue.
        new androidx.lifecycle.ViewModelProvider(room).get(com.zalvozo.songroom.orderSong.viewmodel.OrderSongViewModel.class).cutSong(roomId);
        await(() -> queues.get(roomId).isEmpty());
        assertTrue(queues.get(roomId).isEmpty());
    }

    /** The song board's title is as wide as the text the marquee sets, so it reads once. */
    @Test
    public void theSongBoardsTitleIsAsWideAsItsText() throws Exception {
        // the app's start-up hands its Application to the Lux resources (FastModuleInit)
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication(), null);
        // The first comment's start-up step is done before open, so the Lux resources are ready
        // when the room is built.
        EntSongRoomActivity room = open();
        com.zalvozo.songroom.widget.SongroomMarqueeTextView title = room.findViewById(R.id.tv_center);
        // Waits until the content is set and no layout is pending, because only then is the width
        // final.
        await(() -> "点歌中心".equals(title.getContent()) && title.getWidth() > 0 && !title.isLayoutRequested());
        // setContent gives the view the text's width; the second copy of its marquee starts past it
        assertEquals((int) title.getPaint().measureText("点歌中心"), title.getWidth());
    }

    /** With six hot songs the song board recommends the first five. */
    @Test
    public void theSongBoardRecommendsFiveOfSixHotSongs() throws Exception {
        // Added before the room opens, so the board's first load already includes it.
        server.area(SongRoomEndpoints.class).addSong("m1006", "稻香", "周杰伦", 223);
        EntSongRoomActivity room = open();
        RecyclerView songs = room.findViewById(R.id.rv_song);
        await(() -> withText(songs, "晴天") != null);
        // The adapter holds 5 items, so the sixth song is left out.
        assertEquals(5, songs.getAdapter().getItemCount());
    }

    @Test
    public void anEmojiPickedInThePanelIsSentAndShownInTheRoom() throws Exception {
        EntSongRoomActivity room = open();
        // The chat button starts the input panel as a separate activity, which is read back from
        // the recorded starts.
        room.findViewById(R.id.ivChat).performClick();
        Intent started = panelIntent();
        assertNotNull(started);
        assertEquals(InputEmojiPanel.class.getName(), started.getComponent().getClassName());
        // Robolectric does not launch the panel, so it is built here from the recorded intent.
        InputEmojiPanel panel = Robolectric.buildActivity(InputEmojiPanel.class, started).setup().get();
        View decor = panel.getWindow().getDecorView();
        withText(decor, "表情").performClick();
        // The emoji page fills after its tab is clicked, hence the wait for the emoji label.
        await(() -> withText(decor, "开心") != null);
        View emoji = withText(decor, "开心");
        assertNotNull(emoji);
        ((View) emoji.getParent().getParent()).performClick();
        SongRoomEmojiEndpoints emojis = server.area(SongRoomEmojiEndpoints.class);
        // emojis.sent records each send request; element 2 of the first record is expected to be
        // the emoji id e1.
        TestBackend.await(() -> !emojis.sent.isEmpty());
        assertEquals("e1", emojis.sent.get(0)[2]);
        RecyclerView messages = room.findViewById(R.id.rcvRoomMsgList);
        // The sent emoji is awaited as a message in the room's list.
        await(() -> messages.getAdapter().getItemCount() > 0);
        assertTrue(messages.getAdapter().getItemCount() > 0);
    }

    /** The sheet lists the room's online members: u-8, in host-9's room without a seat. */
    @Test
    public void anAtTypedInTheInputPanelOpensTheMentionSheetWithTheOnlineMembers() throws Exception {
        EntSongRoomActivity room = open();
        room.findViewById(R.id.ivChat).performClick();
        InputEmojiPanel panel = Robolectric.buildActivity(InputEmojiPanel.class, panelIntent()).setup().get();
        // The EditText inside ChatInputView is where typed text is watched.
        android.widget.EditText input = ((com.elralix.zedui.widget.ChatInputView) panel.findViewById(R.id.chatInput)).getEditText();
        input.setText("@");
        View sheet = panel.findViewById(R.id.flAtViewContainer);
        // The sheet is expected to be collapsed, not hidden, after the "@" is typed.
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED,
                com.google.android.material.bottomsheet.BottomSheetBehavior.from(sheet).getState());
        assertNotNull(sheet.findViewById(R.id.flAtViewRoot));
        RecyclerView members = sheet.findViewById(R.id.rvList);
        // Members load asynchronously: the list is checked once it is visible and has rows, and by
        // then pbLoading must be gone.
        await(() -> members.getVisibility() == View.VISIBLE && members.getChildCount() > 0);
        assertEquals(View.GONE, sheet.findViewById(R.id.pbLoading).getVisibility());
        // trim ignores any whitespace around the name text.
        assertEquals("u-8", ((TextView) members.getChildAt(0).findViewById(R.id.tvName)).getText().toString().trim());
    }
}
