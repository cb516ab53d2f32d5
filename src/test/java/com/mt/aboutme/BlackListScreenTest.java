/*
 * Blocks user "2002" through the same repository call the user pages use, then opens the blacklist
 * screen and checks that this one user is listed. It then removes the user with a long press on
 * the row and a confirming dialog. The test waits for the block to finish before opening the
 * screen, so the list's first load already contains the user. After confirming, it waits for the
 * list to empty and reads the toast.
 */
package com.mt.aboutme;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import aboutme.Screens;
import aboutme.api.UserSettingsRepository;
import androidx.recyclerview.widget.RecyclerView;
import app.res.IdRes2;
import backend.BackendServer;
import backend.TestBackend;
import com.bx.core.base.SmartRecycleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BlackListScreenTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("2001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void blockedUserIsListedAndLongPressRemovesIt() throws Exception {
        // add: the block call the user pages make
        boolean[] added = new boolean[1];
        // The one-element array lets the lambda set a flag that the test can poll; state 1 means
        // blocked.
        UserSettingsRepository.INSTANCE.setBlockState("2002", 1).subscribe(r -> added[0] = true);
        TestBackend.await(() -> added[0]);

        Activity activity = Screens.open("/aboutme/blackList");
        SmartRecycleView list = activity.findViewById(IdRes2.smart_recycler_view);
        RecyclerView rows = list.getRecyclerView();
        // The adapter fills in after the screen's own request returns, so the test polls before
        // asserting.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        rows.measure(0, 0);
        // Layout creates the row views; without it getChildAt(0) would return null.
        rows.layout(0, 0, 1080, 2000);
        assertEquals(android.view.View.GONE, rows.getChildAt(0).findViewById(IdRes2.extra_text).getVisibility());

        // A long press opens the confirmation dialog, and its positive button performs the
        // removal.
        rows.getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        // Screens.latestToast returns the text of the most recent toast, which here is the removal
        // message.
        assertEquals("已移出黑名单", Screens.latestToast());
    }
}
