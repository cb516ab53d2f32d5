/*
 * Exercises the karaoke room activity and its dialogs under Robolectric against a test backend
 * that keeps rooms, members, songs and play lists. setUp signs in u-7. Most tests create a room as
 * some host through roomOf and open it with open(), which waits until the room monitor has a
 * container and room info is in GaiaDataCenter, or the activity is finishing. They then drive the
 * screen and compare with the backend's state. tearDown closes any monitor still alive, since it
 * is a shared singleton the next test would meet.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.elralix.gaia.repository.GaiaDataCenter;
import com.mt.repository.model.BaseUserInfo;
import com.mt.repository.model.LoginResponseModel;
import com.velvatra.accountservice.AccountService;
import com.zalvozo.songroom.entity.CRoomCreateModel;
import com.zalvozo.songroom.entity.CRoomInfoModel;
import com.zalvozo.songroom.main.EntSongRoomMonitor;
import com.zalvozo.songroom.model.RoomRole;
import com.zalvozo.songroom.module.room.EntSongRoomActivity;
import com.zalvozo.songroom.module.room.base.EntpRoomExtensionsKt;
import com.zalvozo.songroom.main.board.header.HeaderBoard;
import com.zalvozo.songroom.main.board.seat.EntSeatGroupElement;
import com.zalvozo.songroom.main.board.share.ShareElement;
import com.zalvozo.songroom.main.board.bottom.PersonalRoomBottomBarBoard;
import com.zalvozo.songroom.main.board.song.EntChooseSongElement;
import com.st.container.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

import com.velvatra.accountservice.LoginType;
import app.user2.UserManager;
import backend.BackendServer;
import backend.SongRoomEndpoints;
import backend.TestBackend;
import lifecycle.StApplicationLifeCycle;

/**
 * The karaoke room: entered from its screen with a room id the backend knows, left and closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntSongRoomTest {
    private BackendServer server;
    /**
     * The backend's songroom area: rooms with their members, the song catalogue and each room's
     * play list, read directly by the assertions.
     */
    private SongRoomEndpoints rooms;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        StApplicationLifeCycle.register(app);
        rooms = server.area(SongRoomEndpoints.class);
        logIn(server, "u-7");
    }

    @After
    public void tearDown() {
        // exitAndClose is expected to clear the singleton, as closingTheRoomLeavesIt checks; doing
        // it here keeps one test's room out of the next.
        if (EntSongRoomMonitor.Companion.getInstance() != null) {
            EntSongRoomMonitor.Companion.getInstance().exitAndClose();
        }
        server.stop();
    }

    /** Signs uid in on the app's side and the backend's, as the songroom screens expect. */
    static void logIn(BackendServer server, String uid) {
        // The backend attributes calls to currentUser; roomOf swaps it to post as a host.
        server.currentUser = uid;
        LoginResponseModel response = new LoginResponseModel();
        response.uid = uid;
        response.userId = uid;
        // The server's login answer names the user's IM account, which the room's chat room logs in with.
        response.accId = uid;
        // The access token is kept in the saved response and also saved on its own below.
        response.token = "t-" + uid;
        response.accessToken = "a-" + uid;
        UserManager.getInstance().saveLoginResponse(response);
        UserManager.getInstance().saveAccessToken(response.accessToken);
        // Completes the sign-in with the user info the account service now holds.
        AccountService.getInstance().login(AccountService.getInstance().getUserInfo(BaseUserInfo.class), LoginType.Login);
    }

    /** Loads the module's route root: ARouter.addRouteGroup refuses its mixed-case groups. */
    @SuppressWarnings("unchecked")
    static void loadSongRoomRoutes() throws Exception {
        // groupsIndex is a static map, hence get(null); the root's loadInto writes the module's
        // groups straight into it.
        java.lang.reflect.Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex");
        index.setAccessible(true);
        new com.alibaba.android.arouter.routes.ARouter$$Root$$entsongroom().loadInto(
                (java.util.Map<String, Class<? extends com.alibaba.android.arouter.facade.template.IRouteGroup>>) index.get(null));
    }

    /** The owner creates a room; the signed-in user opens it. */
    private String roomOf(String owner) throws Exception {
        // The create call is made as the owner and currentUser is restored afterwards, so the
        // backend records the owner as host while later calls come from the signed-in user. The
        // title becomes "<owner> sings", which enteringARoom asserts.
        String me = server.currentUser;
        server.currentUser = owner;
        String answer = post(server, "/community_play/room/base/v1/create", "{\"roomTitle\":\"" + owner + " sings\"}");
        server.currentUser = me;
        // The new room's id is read from data.roomId of the create answer.
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject()
                .getAsJsonObject("data").get("roomId").getAsString();
    }

    /** Posts JSON to the backend as the signed-in user's client does; the answer's text. */
    static String post(BackendServer server, String path, String json) throws Exception {
        // HttpURLConnection's getInputStream throws IOException for a status of 400 or above, so a
        // refused call fails the test instead of returning error text.
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private ActivityController<EntSongRoomActivity> open(String roomId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntSongRoomActivity.class);
        intent.putExtra("roomId", roomId);
        ActivityController<EntSongRoomActivity> controller = Robolectric.buildActivity(EntSongRoomActivity.class, intent).setup();
        // && binds tighter than ||: the wait ends when the activity is finishing, or when the
        // monitor exists, has a container and room info is published. A refused room returns
        // through the first branch, which aRoomTheBackendDoesNotKnowIsNotEntered relies on.
        TestBackend.await(() -> controller.get().isFinishing() || EntSongRoomMonitor.Companion.getInstance() != null
                && EntSongRoomMonitor.Companion.getInstance().getContainer() != null
                && GaiaDataCenter.Companion.getInstance().getData(CRoomInfoModel.class) != null);
        return controller;
    }

    @Test
    public void enteringARoomLoadsItsInfoAndSeatsFromTheBackend() throws Exception {
        String roomId = roomOf("host-1");
        open(roomId);

        EntSongRoomMonitor monitor = EntSongRoomMonitor.Companion.getInstance();
        assertNotNull(monitor);
        assertNotNull(monitor.getContainer());
        CRoomCreateModel created = GaiaDataCenter.Companion.getInstance().getData(CRoomCreateModel.class);
        assertEquals(roomId, created.getRoomId());
        assertEquals("host-1 sings", created.getRoomTitle());
        CRoomInfoModel info = GaiaDataCenter.Companion.getInstance().getData(CRoomInfoModel.class);
        // The backend's room info carries eight seats, with the creator host-1 on the master seat.
        assertEquals(8, info.getSeatList().size());
        assertEquals("host-1", EntpRoomExtensionsKt.getMasterSeat(info).uid);
        // the visitor sits nowhere: a listener of the room
        assertEquals(RoomRole.USER, EntpRoomExtensionsKt.getRoomRole(monitor.getContainer()));
        // Entering registered u-7 as a member of the room on the backend.
        assertTrue(rooms.rooms.get(roomId).members.containsKey("u-7"));
    }

    /** A monitor left over without a room (its page gone) is dropped, and the next room is entered. */
    @Test
    public void aLeftOverMonitorWithoutARoomDoesNotStopTheEntry() throws Exception {
        String roomId = roomOf("host-3");
        // A new monitor with no container, as a room page that went away would leave behind; entry
        // must still succeed.
        EntSongRoomMonitor.Companion.setInstance(EntSongRoomMonitor.Companion.newInstance());
        open(roomId);

        assertTrue(rooms.rooms.get(roomId).members.containsKey("u-7"));
    }

    /** From the start's main screen: the home lists the room, a tap enters it and its boards are built. */
    @Test
    public void aRoomTappedOnTheHomeOpensWithItsBoards() throws Exception {
        String roomId = roomOf("host-4");
        // Loaded here because this test starts from the container's main screen instead of
        // building the room activity directly.
        loadSongRoomRoutes();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The recommended row appears once the home has loaded its list from the backend, where
        // roomOf has just created host-4's room.
        TestBackend.await(() -> main.get().findViewById(R.id.clRecommend) != null);
        android.view.View row = main.get().findViewById(R.id.clRecommend);
        assertNotNull(row);

        row.performClick();
        // Read without waiting: the click must start the room activity at once, with the created
        // room's id as its extra.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EntSongRoomActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(roomId, started.getStringExtra("roomId"));
        ActivityController<EntSongRoomActivity> room = Robolectric.buildActivity(EntSongRoomActivity.class, started).setup();
        TestBackend.await(() -> EntSongRoomMonitor.Companion.getInstance() != null
                && EntSongRoomMonitor.Companion.getInstance().getContainer() != null
                && GaiaDataCenter.Companion.getInstance().getData(CRoomInfoModel.class) != null);

        com.zalvozo.songroom.main.EntSongRoomContainer container =
                EntSongRoomMonitor.Companion.getInstance().getContainer();
        // Each board or element is looked up by its key and index 0 in the container.
        assertTrue(container.getElement("songroom/Header", 0) instanceof HeaderBoard);
        assertTrue(container.getElement("room/seat", 0) instanceof EntSeatGroupElement);
        assertTrue(container.getElement("room/share", 0) instanceof ShareElement);
        assertTrue(container.getElement("room/bottom/bar", 0) instanceof PersonalRoomBottomBarBoard);
        assertTrue(container.getElement("room/choose/song", 0) instanceof EntChooseSongElement);
        // the boards' views are in the room screen
        assertNotNull(room.get().findViewById(R.id.zone_middle));
        assertFalse(room.get().isFinishing());

        // the header's invite button fetches the room's share card and the share element takes it
        room.get().findViewById(R.id.tvChatRoomInvite).performClick();
        // SharingFlag shows up as container data once the share card has been fetched and handed
        // over.
        TestBackend.await(() -> container.getData(com.zalvozo.songroom.main.SharingFlag.class) != null);
        assertNotNull(container.getData(com.zalvozo.songroom.main.SharingFlag.class));
    }

    /** The order dialog: "want" lists the backend's songs, a song chosen there is queued in the room's "already ordered" list. */
    @Test
    public void aSongChosenInTheOrderDialogIsQueuedInTheRoom() throws Exception {
        String roomId = roomOf("host-5");
        ActivityController<EntSongRoomActivity> room = open(roomId);
        // Opened on the "want" tab. Index 1 of getList() is that page and index 0 the "already
        // ordered" page, as the rows() calls below assume.
        com.zalvozo.songroom.orderSong.EntSongOrderSongDialog dialog = com.zalvozo.songroom.orderSong.EntSongOrderSongDialog.Companion.newInstance();
        dialog.setCurrentIndex(com.zalvozo.songroom.orderSong.EntSongOrderSongDialog.TAB_WANT_ORDER);
        dialog.show(room.get().getSupportFragmentManager(), "order");
        // rows() gives 0 until the page's view and adapter exist, so this waits for both the
        // dialog and the loaded song list.
        TestBackend.await(() -> dialog.getView() != null && rows(dialog.getList().get(1)) > 0);
        androidx.fragment.app.Fragment want = dialog.getList().get(1);
        androidx.recyclerview.widget.RecyclerView wantList = want.getView().findViewById(R.id.rv);
        // Every song the backend holds is listed.
        assertEquals(rooms.songs.size(), wantList.getAdapter().getItemCount());

        // "我要唱" on the first hot song
        TestBackend.await(() -> wantList.getChildCount() > 0);
        // findViewByPosition returns null for rows not yet laid out, hence the wait for children
        // first.
        android.view.View first = wantList.getLayoutManager().findViewByPosition(0);
        assertNotNull(first);
        first.findViewById(R.id.tvBtn).performClick();
        // getOrDefault covers a room with no play list entry yet.
        TestBackend.await(() -> !rooms.playLists.getOrDefault(roomId, java.util.Collections.emptyList()).isEmpty());
        // m1001 is expected as the first song of the list; the adder recorded is the signed-in
        // u-7.
        assertEquals("m1001", rooms.playLists.get(roomId).get(0).get("musicId").getAsString());
        assertEquals("u-7", rooms.playLists.get(roomId).get(0).get("musicAddUid").getAsString());

        // the "already ordered" page reads the room's play list
        com.zalvozo.songroom.orderSong.viewmodel.OrderSongViewModel model =
                new androidx.lifecycle.ViewModelProvider(room.get()).get(com.zalvozo.songroom.orderSong.viewmodel.OrderSongViewModel.class);
        // Requests the room's list through the view model scoped to the room activity; the wait
        // below expects the "already ordered" page to show it.
        model.getRoomMusicList(roomId);
        TestBackend.await(() -> rows(dialog.getList().get(0)) > 0);
        assertEquals(1, rows(dialog.getList().get(0)));

        // a second song waits behind it; a long press on it asks (dark confirm) and deletes it
        wantList.getLayoutManager().findViewByPosition(1).findViewById(R.id.tvBtn).performClick();
        // The second click is on position 1, another song, so the backend list grows to two.
        TestBackend.await(() -> rooms.playLists.get(roomId).size() == 2);
        model.getRoomMusicList(roomId);
        TestBackend.await(() -> rows(dialog.getList().get(0)) == 2);
        androidx.recyclerview.widget.RecyclerView already = dialog.getList().get(0).getView().findViewById(R.id.rv);
        // scrolled to the new row, the next frame lays it out
        already.scrollToPosition(1);
        // Advances the main looper by 100 ms so the scrolled-to row is laid out;
        // findViewByPosition would return null before that.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        already.getLayoutManager().findViewByPosition(1).performLongClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The confirm dialog is expected as the first child fragment of the "already ordered"
        // page.
        androidx.fragment.app.Fragment confirm = dialog.getList().get(0).getChildFragmentManager().getFragments().get(0);
        assertTrue(confirm instanceof com.zalvozo.songroom.widget.DarkConfirmDialog);
        assertEquals("确认要删除已点歌曲吗？", ((android.widget.TextView) confirm.getView().findViewById(R.id.tvContent)).getText().toString());
        confirm.getView().findViewById(R.id.tvPositive).performClick();
        // After confirming, the backend keeps only m1001, so the deleted entry was the second one.
        TestBackend.await(() -> rooms.playLists.get(roomId).size() == 1);
        assertEquals("m1001", rooms.playLists.get(roomId).get(0).get("musicId").getAsString());
    }

    /** The keyboard's search key on the order dialog's "want" page lists the songs found for the typed text. */
    @Test
    public void theSearchKeyListsTheSongsFound() throws Exception {
        ActivityController<EntSongRoomActivity> room = open(roomOf("host-8"));
        com.zalvozo.songroom.orderSong.EntSongOrderSongDialog dialog = com.zalvozo.songroom.orderSong.EntSongOrderSongDialog.Companion.newInstance();
        dialog.setCurrentIndex(com.zalvozo.songroom.orderSong.EntSongOrderSongDialog.TAB_WANT_ORDER);
        dialog.show(room.get().getSupportFragmentManager(), "order");
        TestBackend.await(() -> dialog.getView() != null && rows(dialog.getList().get(1)) > 0);
        com.zalvozo.songroom.orderSong.EntsWantOrderSongFragment want = (com.zalvozo.songroom.orderSong.EntsWantOrderSongFragment) dialog.getList().get(1);
        android.widget.EditText search = want.getView().findViewById(R.id.etSearch);
        search.setText("晴天");
        // onEditorAction with IME_ACTION_SEARCH sends the same action the keyboard's search key
        // sends.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);

        androidx.recyclerview.widget.RecyclerView wantList = want.getView().findViewById(R.id.rv);
        // The list is expected to switch to the guess adapter holding exactly one result;
        // rows(want) counts the same RecyclerView.
        TestBackend.await(() -> wantList.getAdapter() == want.getGuessAdapter() && rows(want) == 1);
        assertEquals("晴天", want.getGuessAdapter().getItem(0).getMusicName());
    }

    /** The room's IM: custom messages become the songroom's attachments; the room-closed one shows the closed panel. */
    @Test
    public void theRoomsImMessagesBecomeItsAttachments() throws Exception {
        String roomId = roomOf("host-6");
        ActivityController<EntSongRoomActivity> room = open(roomId);
        // A handler created directly; the close-panel check below expects its message to reach the
        // opened room.
        com.zalvozo.songroom.im.EntSongMessageHandler handler = new com.zalvozo.songroom.im.EntSongMessageHandler();

        // Type 901 maps to a TextAttachment; fromJson fills it from the message data, where
        // isAdmin "1" makes userIsAdmin true.
        com.velvatra.nimlib.attachment.CustomAttachment text = handler.msg2Attachment(901);
        text.fromJson(com.alibaba.fastjson.JSON.parseObject("{\"uid\":\"u-9\",\"roomId\":\"" + roomId + "\",\"content\":\"hi\",\"isAdmin\":\"1\"}"));
        assertTrue(text instanceof com.zalvozo.songroom.im.attachment.TextAttachment);
        assertTrue(((com.zalvozo.songroom.im.attachment.TextAttachment) text).userIsAdmin());
        // toJson(true) wraps the fields as a type plus a data object, the shape read back here.
        com.alibaba.fastjson.JSONObject wire = com.alibaba.fastjson.JSON.parseObject(text.toJson(true));
        assertEquals(901, wire.getIntValue("type"));
        assertEquals("hi", wire.getJSONObject("data").getString("content"));
        // An unknown type yields no attachment.
        assertNull(handler.msg2Attachment(12345));

        assertEquals(android.view.View.GONE, room.get().findViewById(R.id.cl_close).getVisibility());
        // A CUSTOM message of type 302 for this room is the room-closed message; idling the looper
        // lets the closed panel become visible.
        handler.handleMessage(new com.velvatra.sona.plugin.entity.MessageEntity(
                com.velvatra.sona.plugin.entity.MessageEntity.MessageType.CUSTOM, "{\"type\":302,\"data\":{\"roomId\":\"" + roomId + "\"}}"));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, room.get().findViewById(R.id.cl_close).getVisibility());
    }

    /** An emoji another member sends without a message bubble (no bubble id in it) shows in the room's list. */
    @Test
    public void anEmojiFromAMemberWithoutABubbleShowsInTheList() throws Exception {
        String roomId = roomOf("host-4");
        ActivityController<EntSongRoomActivity> room = open(roomId);
        androidx.recyclerview.widget.RecyclerView messages = room.get().findViewById(R.id.rcvRoomMsgList);
        int shown = messages.getAdapter().getItemCount();

        // Type 316 carries an emotion id and type but no bubble id; the list should gain exactly
        // one item.
        new com.zalvozo.songroom.im.EntSongMessageHandler().handleMessage(new com.velvatra.sona.plugin.entity.MessageEntity(
                com.velvatra.sona.plugin.entity.MessageEntity.MessageType.CUSTOM, "{\"type\":316,\"data\":{\"uid\":\"host-4\",\"accId\":\"host-4\",\"roomId\":\""
                + roomId + "\",\"nickname\":\"Host\",\"emotionId\":\"e1\",\"emotionType\":\"0\"}}"));
        SongRoomJobsTest.await(() -> messages.getAdapter().getItemCount() > shown);
        assertEquals(shown + 1, messages.getAdapter().getItemCount());
    }

    /** The online detail dialog lists the room's onlookers (members on no seat) from the backend. */
    @Test
    public void theOnlineDetailDialogListsTheOnlookers() throws Exception {
        String roomId = roomOf("host-7");
        ActivityController<EntSongRoomActivity> room = open(roomId);
        // Asks for the room's online list; the signed-in u-7 sits on no seat and is the one
        // onlooker counted.
        com.zalvozo.songroom.online.EntsRoomOnlineDetailDialog dialog = com.zalvozo.songroom.online.EntsRoomOnlineDetailDialog.Companion.newInstance(null, "8");
        dialog.show(room.get().getSupportFragmentManager(), "online");
        // Waits for both the view and the view model's value, which is null until the backend
        // answers.
        TestBackend.await(() -> dialog.getView() != null && dialog.getViewModel().getOnlineDetailVO().getValue() != null);

        com.zalvozo.songroom.entity.PersonalRoomOnlineDetailVO detail = dialog.getViewModel().getOnlineDetailVO().getValue();
        assertEquals(1, detail.getOnlineCount());
        assertEquals("u-7", detail.getPageResult().getList().get(0).getUid());
        androidx.recyclerview.widget.RecyclerView users = dialog.getView().findViewById(R.id.rvUsers);
        assertEquals(1, users.getAdapter().getItemCount());
    }

    /** The header's rank button: the rank list dialog loads the page the app config names, the server's rank page, over no loading view of its own. */
    @Test
    public void theRankButtonOpensTheServersRankPage() throws Exception {
        com.zalvozo.songroom.main.EntRoomModule.INSTANCE.initConfig(new com.zalvozo.songroom.bus.EntSongRoomInit.BxChatRoomConfig());
        com.velvatra.configservice.ConfigService.getInstance().refresh();
        // The rank page address comes from remote config, so the test refreshes it and waits until
        // chatRoomRankList is not empty before opening the room.
        TestBackend.await(() -> !com.velvatra.configservice.ConfigService.getInstance().getString("chatRoomRankList", "").isEmpty());
        ActivityController<EntSongRoomActivity> room = open(roomOf("host-3"));
        room.get().findViewById(R.id.clRank).performClick();
        android.webkit.WebView[] page = new android.webkit.WebView[1];
        // The web view lives in a page fragment of the rank dialog and exists only once the dialog
        // shows, so the search runs inside the wait.
        TestBackend.await(() -> (page[0] = webViewIn(room.get())) != null && Shadows.shadowOf(page[0]).getLastLoadedUrl() != null);
        assertEquals(server.baseUrl() + "/community_play/k-song/rank", Shadows.shadowOf(page[0]).getLastLoadedUrl());
        // The dialog shows its own loading while the page loads: the page's loading view stays out of the way.
        assertEquals(android.view.View.GONE, ((android.view.View) page[0].getParent()).findViewById(R.id.h5Loading).getVisibility());
    }

    /**
     * Looks only inside RankListDialog fragments and their child fragments, and returns null until
     * a page has a view, which keeps the await polling.
     */
    private static android.webkit.WebView webViewIn(androidx.fragment.app.FragmentActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof com.zalvozo.songroom.main.board.header.RankListDialog)) continue;
            for (androidx.fragment.app.Fragment page : f.getChildFragmentManager().getFragments()) {
                android.view.View web = page.getView() == null ? null : webViewIn(page.getView());
                if (web != null) return (android.webkit.WebView) web;
            }
        }
        return null;
    }

    /**
     * Depth-first; the instanceof test in the loop condition skips the loop for views that are not
     * groups.
     */
    private static android.view.View webViewIn(android.view.View view) {
        if (view instanceof android.webkit.WebView) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View hit = webViewIn(((android.view.ViewGroup) view).getChildAt(i));
            if (hit != null) return hit;
        }
        return null;
    }

    /** The waiting list dialog (the seat queue) loads the same room list from the backend. */
    @Test
    public void theWaitingDialogLoadsTheRoomsList() throws Exception {
        String roomId = roomOf("host-8");
        ActivityController<EntSongRoomActivity> room = open(roomId);
        // Built with no arguments, unlike the online dialog, yet expected to read the same list,
        // led by u-7.
        com.zalvozo.songroom.online.EntsRoomWaitingDialog dialog = com.zalvozo.songroom.online.EntsRoomWaitingDialog.Companion.newInstance();
        dialog.show(room.get().getSupportFragmentManager(), "waiting");
        TestBackend.await(() -> dialog.getView() != null && dialog.getViewModel().getOnlineDetailVO().getValue() != null);
        assertEquals("u-7", dialog.getViewModel().getOnlineDetailVO().getValue().getPageResult().getList().get(0).getUid());
    }

    /**
     * 0 whenever the page's view, its rv list or the adapter is not built yet, so await conditions
     * can call it at any time.
     */
    private static int rows(androidx.fragment.app.Fragment page) {
        if (page.getView() == null) return 0;
        androidx.recyclerview.widget.RecyclerView list = page.getView().findViewById(R.id.rv);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void closingTheRoomLeavesIt() throws Exception {
        String roomId = roomOf("host-2");
        ActivityController<EntSongRoomActivity> controller = open(roomId);

        // Closing is checked on three sides: the backend drops u-7 from the members, the singleton
        // is cleared and the activity finishes.
        EntSongRoomMonitor.Companion.getInstance().exitAndClose();
        TestBackend.await(() -> !rooms.rooms.get(roomId).members.containsKey("u-7"));

        assertNull(EntSongRoomMonitor.Companion.getInstance());
        assertTrue(controller.get().isFinishing());
    }

    /** The room's play config fails to load on the server: the load-fail dialog offers to reload. */
    @Test
    public void aConfigThatFailsToLoadShowsTheLoadFailDialog() throws Exception {
        String roomId = roomOf("host-5");
        // From here on every config template request on this test's server fails with a 9500 API
        // error.
        server.register("/community_play/room/base/v1/get/config/template", request -> {
            throw new BackendServer.ApiError("9500", "服务繁忙");
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntSongRoomActivity.class);
        intent.putExtra("roomId", roomId);
        // Built directly rather than through open(): the test waits for the alert dialog, not for
        // room data.
        Robolectric.buildActivity(EntSongRoomActivity.class, intent).setup();

        TestBackend.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        // The dialog text carries its own code in brackets, not the backend's 9500.
        assertEquals("聊天室数据加载失败，可以重新加载后进入房间。(0-6666)", Shadows.shadowOf(
                org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aRoomTheBackendDoesNotKnowIsNotEntered() throws Exception {
        // 404404 was never created, so open() returns through its finishing branch.
        ActivityController<EntSongRoomActivity> controller = open("404404");

        assertNull(EntSongRoomMonitor.Companion.getInstance());
        assertTrue(controller.get().isFinishing());
    }
}
