/*
 * Opens the announcement and group-name edit screens against a TestBackend that holds group "g1",
 * owned by "1001". The save tests type into the edit field, press the button found by its label,
 * and wait until the backend's Group record changes. Further tests cover a rename sent by user
 * "1002", which must leave the screen open, and screens opened without the length-limit extras.
 */
package com.bx.im.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bx.im.group.announcement.GroupAnnouncementEditActivity;
import com.bx.im.group.chatsetting.GroupChatSettingViewModel;
import com.bx.im.group.chatsetting.GroupNameModifyActivity;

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

/** The group owner's edits: the announcement (/message/groupChatPlacardEdit) and the group name (/message/groupChatSetNickName). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GroupEditScreensTest {

    private BackendServer server;
    /**
     * The backend's record for g1; the tests wait on its fields to see what the server stored.
     */
    private ImScreenEndpoints.Group group;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        server.currentUser = "1001";
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
        group = server.area(ImScreenEndpoints.class).addGroup("g1", "1001", "周末开黑");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aPublishedAnnouncementIsStored() throws Exception {
        // A limit of 500 words, which the seven-character announcement is well under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupAnnouncementEditActivity.class)
                .putExtra("groupId", "g1").putExtra("maxAnnouncementWord", 500);
        // visible() attaches the window, so the decor view can be searched for the button and
        // clicked.
        Activity activity = Robolectric.buildActivity(GroupAnnouncementEditActivity.class, intent).setup().visible().get();
        ((EditText) activity.findViewById(res.R.id.announcementEdit)).setText("周六晚八点开黑");
        // The button is found by its label through withText rather than by id.
        withText(activity.getWindow().getDecorView(), "发布").performClick();
        TestBackend.await(() -> "周六晚八点开黑".equals(group.announcement));
        assertEquals("周六晚八点开黑", group.announcement);
    }

    @Test
    public void aNewGroupNameIsSaved() throws Exception {
        // A limit of 10; the three-character new name fits.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupNameModifyActivity.class)
                .putExtra("groupId", "g1").putExtra("groupNickName", "周末开黑").putExtra("maxGroupNameWord", 10);
        Activity activity = Robolectric.buildActivity(GroupNameModifyActivity.class, intent).setup().visible().get();
        ((EditText) activity.findViewById(ViewIds.nameEdit)).setText("歌友会");
        withText(activity.getWindow().getDecorView(), "保存").performClick();
        TestBackend.await(() -> "歌友会".equals(group.groupNickName));
        assertEquals("歌友会", group.groupNickName);
    }

    @Test
    public void aRenameTheServerRefusesKeepsTheScreenOpen() throws Exception {
        // The current user is switched to 1002, who is not the owner given to g1, before the
        // screen opens.
        server.currentUser = "1002";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupNameModifyActivity.class)
                .putExtra("groupId", "g1").putExtra("groupNickName", "周末开黑").putExtra("maxGroupNameWord", 10);
        Activity activity = Robolectric.buildActivity(GroupNameModifyActivity.class, intent).setup().visible().get();
        ((EditText) activity.findViewById(ViewIds.nameEdit)).setText("歌友会");
        withText(activity.getWindow().getDecorView(), "保存").performClick();
        // The group record does not change in this case, so the test waits until the view model's
        // update LiveData holds any answer. Only then does it check that the screen did not
        // finish.
        TestBackend.await(() -> new ViewModelProvider((ViewModelStoreOwner) activity)
                .get(GroupChatSettingViewModel.class).getUpdateGroupNameLiveData().getValue() != null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutALimitGivenTheNameCanBeTyped() {
        // No maxGroupNameWord extra is given; the full three-character name must still stay in the
        // field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupNameModifyActivity.class)
                .putExtra("groupId", "g1").putExtra("groupNickName", "周末开黑");
        Activity activity = Robolectric.buildActivity(GroupNameModifyActivity.class, intent).setup().visible().get();
        EditText nameEdit = activity.findViewById(ViewIds.nameEdit);
        nameEdit.setText("歌友会");
        assertEquals("歌友会", nameEdit.getText().toString());
    }

    @Test
    public void withoutALimitGivenTheAnnouncementLoadsWhole() {
        // No maxAnnouncementWord extra is given; the passed announcementContent must load into the
        // field whole.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupAnnouncementEditActivity.class)
                .putExtra("groupId", "g1").putExtra("announcementContent", "周六晚八点开黑");
        Activity activity = Robolectric.buildActivity(GroupAnnouncementEditActivity.class, intent).setup().visible().get();
        assertEquals("周六晚八点开黑", ((EditText) activity.findViewById(res.R.id.announcementEdit)).getText().toString());
    }

    /**
     * Depth-first search returning the first TextView (buttons included) whose text matches.
     * contentEquals also compares styled text by its characters. It returns null when nothing
     * matches, so a caller's click would then throw.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
