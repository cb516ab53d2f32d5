/*
 * Robolectric tests for the collected emojis screen and the preview screen that adds a picture to
 * the collection. Before each test a backend is started with current user "1001", holding two
 * emojis for that user. The list object stays shared with the server, so tests can clear it or
 * count it in place. Each test waits for the screens to reflect the server's state and then checks
 * the item count, the title text or the list size.
 */
package com.bx.im.emoji.custom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CopyOnWriteArrayList;

import appcontext.AppContextHolder;
import backend.BackendServer;
import backend.ImScreenEndpoints;
import backend.TestBackend;

/**
 * The collected emojis page (/message/customEmojis): the add tile, then the emojis the server holds
 * for the user; the preview (/message/customPreview) of a picked picture adds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomEmojisActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        // The emoji list below is stored under this same user id, so the screens load it for
        // "1001".
        server.currentUser = "1001";
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
        CopyOnWriteArrayList<JsonObject> mine = new CopyOnWriteArrayList<>();
        for (String id : new String[]{"e1", "e2"}) {
            JsonObject emoji = new JsonObject();
            emoji.addProperty("emoticonId", id);
            emoji.addProperty("icon", server.baseUrl() + "/files/" + id + ".png");
            mine.add(emoji);
        }
        // The list object is kept by reference, so later changes to it are what the server hands
        // out.
        server.area(ImScreenEndpoints.class).customEmojis.put("1001", mine);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theCollectedEmojisFollowTheAddTile() throws Exception {
        Activity activity = Robolectric.buildActivity(CustomEmojisActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(com.bx.im.R.id.recycler_view);
        // Three items are expected: the add tile plus the two stored emojis.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void theTitleDropsTheCountWhenTheReloadedListIsEmpty() throws Exception {
        Activity activity = Robolectric.buildActivity(CustomEmojisActivity.class).setup().visible().get();
        TextView title = activity.findViewById(com.bx.im.R.id.title_bar_title);
        // The title carries the count of collected emojis, 2 here, once the list has loaded.
        TestBackend.await(() -> "添加的单图(2)".contentEquals(title.getText()));
        // Clearing the server's list means the reload triggered below returns no emojis.
        server.area(ImScreenEndpoints.class).customEmojis.get("1001").clear();
        // edit, then done: leaving edit mode reloads the list
        activity.findViewById(com.bx.im.R.id.title_bar_rt_b).performClick();
        activity.findViewById(com.bx.im.R.id.title_bar_rt_b2).performClick();
        // With the reloaded list empty, the count and its brackets are gone from the title.
        TestBackend.await(() -> "添加的单图".contentEquals(title.getText()));
    }

    @Test
    public void thePreviewedPictureIsUploadedAndCollected() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 60 by 60 JPEG, so the preview has a decodable picture to show and
            // upload.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // as the collected page opens it through the router, with the picked picture's path
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomAddPreViewActivity.class).putExtra("path", picture.getPath());
        Activity activity = Robolectric.buildActivity(CustomAddPreViewActivity.class, intent).setup().visible().get();

        // The title bar's right button confirms the previewed picture.
        activity.findViewById(com.bx.im.R.id.title_bar_rt_b).performClick();
        // Passes once the server's list has grown from 2 to 3 and the preview has closed itself.
        TestBackend.await(() -> server.area(ImScreenEndpoints.class).customEmojis.get("1001").size() == 3 && activity.isFinishing());
    }
}
