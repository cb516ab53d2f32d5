/*
 * Robolectric test that opens a P2P chat against a test backend, opens its emoji panel, and checks
 * which pages the panel's pager builds from the server's emoji groups and the user's collected
 * emojis. Setup initialises the app context, signs "u-7" in and registers the message route group
 * before any activity starts. The two JSON helpers build the payloads the backend serves. After
 * each step that posts work, the main looper is idled so the views catch up.
 */
package com.bx.im.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$message;
import com.bx.im.P2PMessageActivity;
import com.bx.im.emoji.container.GifImgEmojiFragment;
import com.bx.im.emoji.container.ImgTxtEmojiFragment;
import com.bx.im.emoji.container.PersonalCollectEmojiFragment;
import com.bx.im.emoji.container.SystemEmojiFragment;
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
import app.im.status.P2PMessageFragment;
import appcontext.AppContextHolder;
import backend.BackendServer;
import backend.ImScreenEndpoints;
import backend.TestBackend;

/**
 * The chat's emoji panel: the system page, then a page for each emoji group the server lists,
 * of the kind its type names (5 GIF, 3 the user's collected emojis, any other image and text); a
 * group without emojis gets no page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmojiPanelsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The app context is initialised before the backend sign-in and before any activity that
        // may read it.
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
        // Registers the message route group so that router lookups made by the chat screen can
        // resolve.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$message());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds one emoji entry whose icon points at a file on the test server, so image loading hits
     * the local backend.
     */
    private JsonObject emoji(String id) {
        JsonObject emoji = new JsonObject();
        emoji.addProperty("emoticonId", id);
        emoji.addProperty("icon", server.baseUrl() + "/files/" + id + ".png");
        return emoji;
    }

    /**
     * Builds an emoji group with the given type, tag and emojis under "emojiDOs"; with no emojis,
     * it yields an empty group.
     */
    private JsonObject pack(int type, String tagId, JsonObject... emojis) {
        JsonObject pack = new JsonObject();
        pack.addProperty("type", type);
        pack.addProperty("tagId", tagId);
        JsonArray list = new JsonArray();
        for (JsonObject emoji : emojis) {
            list.add(emoji);
        }
        pack.add("emojiDOs", list);
        return pack;
    }

    @Test
    public void eachListedGroupIsAPageOfItsKind() throws Exception {
        ImScreenEndpoints area = server.area(ImScreenEndpoints.class);
        // The packs are cleared so that the server lists only the three groups below.
        area.emojiPacks.clear();
        area.emojiPacks.add(pack(5, "gif", emoji("g1")));
        // This empty group is expected to get no page.
        area.emojiPacks.add(pack(2, "empty"));
        area.emojiPacks.add(pack(2, "words", emoji("w1"), emoji("w2")));
        // One collected emoji for "u-7" fills the collected page checked at the end.
        area.customEmojis.put("u-7", new java.util.concurrent.CopyOnWriteArrayList<>(java.util.Collections.singletonList(emoji("c1"))));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class).putExtra("userToken", "u-9");
        // setup() runs the activity through its start-up lifecycle, so the chat fragment is
        // attached when the looper is idled.
        P2PMessageActivity activity = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        P2PMessageFragment fragment = (P2PMessageFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // Opens the emoji panel, which builds the picker and its pager.
        fragment.showAction("emotion_action");
        shadowOf(Looper.getMainLooper()).idle();

        EmoticonPickerView picker = fragment.getView().findViewById(ViewIds.emoticonPickerView);
        ViewPager pager = picker.findViewById(ViewIds.emojiPager);
        // The pages depend on the server's response, so the looper is idled on every poll until
        // the adapter reports 4 pages: system, GIF, words and collected, with the empty group
        // dropped.
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return pager.getAdapter() != null && pager.getAdapter().getCount() == 4;
        });
        Class<?>[] kinds = {SystemEmojiFragment.class, GifImgEmojiFragment.class, ImgTxtEmojiFragment.class, PersonalCollectEmojiFragment.class};
        for (int page = 0; page < kinds.length; page++) {
            // Selecting a page and idling the looper lets the adapter create that page's fragment
            // before it is read.
            picker.fragmentAdapter.selectPage(page);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = picker.fragmentAdapter.getCurrentFragment();
            assertTrue("page " + page + ": " + shown, kinds[page].isInstance(shown));
        }
        // One tab per page is expected, so the tab count matches the page count of 4.
        assertEquals(4, picker.tabContainer.getChildCount());

        // the collected page shows the user's emoji in its grid
        picker.fragmentAdapter.selectPage(3);
        androidx.recyclerview.widget.RecyclerView grid = picker.fragmentAdapter.getCurrentFragment().getView().findViewById(ViewIds.recyclerView);
        // Passes only when the grid has at least one cell and every cell's image has a drawable,
        // so an empty grid or an image that has not loaded yet keeps the wait going.
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < grid.getChildCount(); i++) {
                android.widget.ImageView image = grid.getChildAt(i).findViewById(ViewIds.emojiImage);
                if (image == null || image.getDrawable() == null) return false;
            }
            return grid.getChildCount() > 0;
        });
    }
}
