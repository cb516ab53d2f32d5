/*
 * Opens SelectFriendJobberActivity as user 1001 with a game id and a ContactInfo under "data".
 * During setup the screen shows a dialog; pressing its positive button makes the backend record an
 * invite as "user:<id>:<game>". With an empty game id the screen must finish at once with
 * RESULT_CANCELED.
 */
package com.bx.im.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.bx.im.share.viewmodel.ContactInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.resource.ids.ViewIds;

import appcontext.AppContextHolder;
import backend.BackendServer;
import backend.ImScreenEndpoints;
import backend.TestBackend;

/** Inviting the contact chosen for an H5 game: confirmed, the server gets the invitation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectFriendJobberActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        server.currentUser = "1001";
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Builds the base intent; a test can overwrite any extra afterwards.
     */
    private Intent invite(ContactInfo contact) {
        return new Intent(RuntimeEnvironment.getApplication(), SelectFriendJobberActivity.class)
                .putExtra("gameId", "g7").putExtra("data", contact);
    }

    @Test
    public void confirmingInvitesTheUserToTheGame() throws Exception {
        // The contact's id "2002" and the game "g7" are what the recorded invite must carry.
        Robolectric.buildActivity(SelectFriendJobberActivity.class,
                invite(new ContactInfo(0, "2002", "tok2002", "小红", ""))).setup();
        // The confirmation dialog shown during setup is the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.dialog_positive).performClick();
        ImScreenEndpoints area = server.area(ImScreenEndpoints.class);
        TestBackend.await(() -> !area.gameInvites.isEmpty());
        // Id 2002 and game g7 give "user:2002:g7".
        assertEquals("user:2002:g7", area.gameInvites.get(0));
    }

    @Test
    public void withoutAGameTheScreenClosesCancelled() {
        // Putting gameId again replaces "g7" with an empty string.
        Intent intent = invite(new ContactInfo(0, "2002", "tok2002", "小红", "")).putExtra("gameId", "");
        Activity activity = Robolectric.buildActivity(SelectFriendJobberActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
    }
}
