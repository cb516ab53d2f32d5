/*
 * One Robolectric test that follows an invite from a karaoke room to the share panel for a
 * followed friend, against a local test backend. The test starts the backend itself, registers
 * four ARouter route groups and the loader that fetches dynamic-page bundles, signs u-8 in, and
 * seeds the backend with u-9's nickname and with u-8 following u-9. It creates u-9's room through
 * a raw HTTP post and opens it as u-8. It then goes from the invite button to the friend row and
 * on to the dialog, using await, which polls the fragment manager while the main looper advances,
 * and collect, which gathers the texts a user would see. tearDown closes any room that is left and
 * stops the backend.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.alibaba.android.arouter.routes.ARouter$$Group$$basecontainer;
import com.alibaba.android.arouter.routes.ARouter$$Group$$briralio;
import com.alibaba.android.arouter.routes.ARouter$$Group$$share;
import com.elralix.gaia.repository.GaiaDataCenter;
import com.velvatra.doric.common.YPPDoricContainerDialogFragment;
import com.zalvozo.songroom.entity.CRoomInfoModel;
import com.zalvozo.songroom.main.EntSongRoomMonitor;
import com.zalvozo.songroom.module.room.EntSongRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.AboutMeEndpoints;
import backend.BackendServer;
import backend.TestBackend;
import share2.ShareDialog;

/**
 * The room's invite sheet offers the friends the user follows; a friend tapped opens the share
 * panel of the server's bundle in a dynamic-page dialog (/briralio/container/dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomShareFriendTest {
    private BackendServer server;

    @After
    public void tearDown() {
        // Skipped when no room monitor was ever created.
        if (EntSongRoomMonitor.Companion.getInstance() != null) EntSongRoomMonitor.Companion.getInstance().exitAndClose();
        server.stop();
    }

    @Test
    public void aFollowedFriendTappedOpensTheSharePanelDialog() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        // Every group this flow navigates through is registered, because ARouter finds no path
        // whose group is missing.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$basecontainer());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$share());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$briralio());
        lifecycle.StApplicationLifeCycle.register(app);
        // As the app's start does (YPPDoricInit): dynamic pages load their bundles from the server.
        pub.doric.loader.DoricJSLoaderManager.getInstance().addJSLoader(new com.velvatra.doric.common.YPPDoricBundleLoader());
        // u-8 signs in first: the user who follows Tom and opens the room.
        com.bx.baseim.login.AutoLoginServiceImplTest.logIn(server, "u-8");
        AboutMeEndpoints aboutMe = server.area(AboutMeEndpoints.class);
        // The profile nickname is what the friend row shows. The follow set is created on first
        // use and keeps insertion order.
        aboutMe.profile("u-9").nickname = "Tom";
        aboutMe.follows.computeIfAbsent("u-8", k -> new java.util.LinkedHashSet<>()).add("u-9");

        // Tom's room, created on the backend
        server.currentUser = "u-9";
        // The backend's current user is u-9 only for this create request, and is set back to u-8
        // before the room's own requests. The id is read from data.roomId in the JSON answer.
        String roomId = com.google.gson.JsonParser.parseString(post("/community_play/room/base/v1/create", "{\"roomTitle\":\"Sing\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("roomId").getAsString();
        server.currentUser = "u-8";
        Intent intent = new Intent(app, EntSongRoomActivity.class).putExtra("roomId", roomId);
        EntSongRoomActivity room = Robolectric.buildActivity(EntSongRoomActivity.class, intent).setup().get();
        // The invite click waits for CRoomInfoModel, so the room info is loaded before the sheet
        // opens.
        TestBackend.await(() -> GaiaDataCenter.Companion.getInstance().getData(CRoomInfoModel.class) != null);

        room.findViewById(R.id.tvChatRoomInvite).performClick();
        ShareDialog sheet = await(room, ShareDialog.class);
        // The sheet's views are looked up through share1.R, the resource class its ids come from.
        RecyclerView users = sheet.getView().findViewById(share1.R.id.list_user);
        // Position 0 is the one followed friend. Its view holder exists only after a layout pass,
        // which the await helper brought about by idling frames.
        assertEquals("Tom", ((TextView) users.findViewHolderForAdapterPosition(0).itemView.findViewById(share1.R.id.tv_name)).getText().toString());
        users.findViewHolderForAdapterPosition(0).itemView.performClick();

        YPPDoricContainerDialogFragment dialog = await(room, YPPDoricContainerDialogFragment.class);
        List<String> texts = new ArrayList<>();
        // The dynamic page renders only after its bundle loads from the server. Texts are
        // collected afresh on each poll, and cleared first so no earlier pass leaves duplicates,
        // until Tom appears.
        TestBackend.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            texts.clear();
            collect(dialog.getView(), texts);
            return texts.contains("Tom");
        });
        // the panel: whom to, and the room's card
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("分享给", "Tom")) && texts.get(texts.size() - 1).endsWith(" · Sing"));
    }

    /**
     * Polls until a fragment of the given type is attached to the room and has a view, idling the
     * main looper 20 ms per poll so that transactions commit and frames pass. The one-element
     * array lets the lambda hand its find out, and the last match in the fragment list wins. If
     * the wait gives up without one, assertNotNull fails the test.
     */
    private static <T extends Fragment> T await(EntSongRoomActivity room, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        TestBackend.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            for (Fragment f : room.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null && ((Fragment) found[0]).getView() != null;
        });
        assertNotNull(found[0]);
        return type.cast(found[0]);
    }

    /**
     * Posts JSON to the test backend and returns the body as UTF-8 text. HttpURLConnection's
     * getInputStream throws on an error status, so a failed create stops the test here.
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

    /**
     * Walks the tree depth first in child order, so texts come out in layout order. A view that is
     * not VISIBLE is skipped along with its whole subtree, so only what a user could see is
     * gathered.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
