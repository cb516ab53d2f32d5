/*
 * Opens the common-setting screen for the "privacyPage" menu through its route and works with
 * switch rows on it. The first test flips a switch and waits until the local "displayChatRead"
 * preference holds the inverse of the new switch state. The second test edits the served menu so
 * that one switch row carries a tip message. Turning that switch off then raises a dialog, and
 * cancelling it must leave the switch on. findSwitch supplies the Switch inside a row for both
 * tests.
 */
package com.mt.aboutme;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import aboutme.Screens;
import app.res.IdRes2;
import app.util2.UserPreferences;
import backend.AboutMeEndpoints;
import backend.BackendServer;
import backend.TestBackend;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.core.base.SmartRecycleView;
import com.velvatra.lux.widget.cell.LuxBaseCell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonSettingScreenTest {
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
    public void switchRowIsSentAndMirroredLocally() throws Exception {
        // The pageKey extra decides which server menu the screen shows; Screens.startNext then
        // yields the activity that this navigation started.
        ARouter.getInstance().build("/about/commonSetting").withString("pageKey", "privacyPage")
                .navigation(org.robolectric.RuntimeEnvironment.getApplication());
        Activity activity = Screens.startNext();
        SmartRecycleView list = activity.findViewById(IdRes2.settingList);
        // The privacyPage menu gives 5 rows; polling covers the delay before the server reply
        // arrives.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 5);
        LuxBaseCell chatRead = Screens.cell(list.getRecyclerView(), IdRes2.settingCell, "私聊已读状态");
        assertNotNull(chatRead);
        // the switch row's own switch
        android.widget.Switch toggle = findSwitch(chatRead);
        // The test flips whatever state the server gave instead of forcing one value, so it passes
        // with either default.
        toggle.setChecked(!toggle.isChecked());
        boolean on = toggle.isChecked();
        // the server answers, then the local flag (stored inverted) follows
        TestBackend.await(() -> Boolean.valueOf(!on).equals(UserPreferences.getInstance().get("displayChatRead", on)));
        assertEquals(!on, UserPreferences.getInstance().get("displayChatRead", on));
    }

    @Test
    public void switchTurnedOffAndCancelledInItsTipStaysOn() throws Exception {
        // The third entry of the served privacyPage menu is changed before the screen loads, so
        // the row built from it carries this tip.
        server.area(AboutMeEndpoints.class).pageMenus.get("privacyPage").get(2).getAsJsonObject()
                .addProperty("tipMessage", "关闭后将不再展示位置信息");
        ARouter.getInstance().build("/about/commonSetting").withString("pageKey", "privacyPage")
                .navigation(org.robolectric.RuntimeEnvironment.getApplication());
        Activity activity = Screens.startNext();
        SmartRecycleView list = activity.findViewById(IdRes2.settingList);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 5);
        android.widget.Switch toggle = findSwitch(Screens.cell(list.getRecyclerView(), IdRes2.settingCell, "展示位置信息"));
        // This row must start checked, or the switch to false below would not be a change that can
        // ask for confirmation.
        assertTrue(toggle.isChecked());

        toggle.setChecked(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels the change the tip asked about.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Running the main looper's queued work lets the cancel handler restore the switch before
        // the assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toggle.isChecked());
    }

    /**
     * Searches depth-first in child order and returns the first Switch found, or null when the
     * subtree has none.
     */
    private static android.widget.Switch findSwitch(View view) {
        if (view instanceof android.widget.Switch) {
            return (android.widget.Switch) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.Switch found = findSwitch(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
