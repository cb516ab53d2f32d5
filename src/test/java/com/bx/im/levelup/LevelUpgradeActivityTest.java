/*
 * Opens the level-up notice screen under Robolectric, either with a model passed as the
 * "levelUpInfo" extra or with none, and checks what it shows and how it closes. The router is
 * initialised before each test. open() builds and sets up the activity, then drains the main
 * looper. Each test then reads views by their ViewIds and clicks them.
 */
package com.bx.im.levelup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.im.model.LevelUpModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.im.ViewIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LevelUpgradeActivityTest {

    @Before
    public void initRouter() {
        // What the app's start does first: the router the pages and services are found through.
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /**
     * With a null model the extra is left off entirely, so the screen starts from an intent that
     * carries no notice; the second test relies on this.
     */
    private LevelUpgradeActivity open(LevelUpModel model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelUpgradeActivity.class);
        if (model != null) {
            intent.putExtra("levelUpInfo", model);
        }
        LevelUpgradeActivity activity = Robolectric.buildActivity(LevelUpgradeActivity.class, intent).setup().get();
        // Idles the main looper so that any work posted during setup has run before the tests read
        // texts or visibility.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheNoticeAndClosesOnATapOutside() {
        LevelUpModel model = new LevelUpModel();
        model.title = "升级到 Lv.5";
        model.name = "白银会员";
        model.linkTitle = "查看特权";
        LevelUpgradeActivity activity = open(model);

        assertEquals("升级到 Lv.5", ((TextView) activity.findViewById(ViewIds.tVTitle)).getText().toString());
        assertEquals("查看特权", ((TextView) activity.findViewById(ViewIds.tVAction)).getText().toString());
        // No description: its line is hidden rather than left empty.
        assertEquals(View.GONE, activity.findViewById(ViewIds.jTVDesc).getVisibility());

        // The tap goes to the root layout rather than the action text, so the finishing asserted
        // next comes from the root's click.
        activity.findViewById(ViewIds.cLRoot).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutANoticeTheLayoutTextsStayAndTheActionDoesNothing() {
        LevelUpgradeActivity activity = open(null);
        TextView action = activity.findViewById(ViewIds.tVAction);
        assertEquals("我知道了", action.getText().toString());
        // With no model given, this click leaves the screen open, unlike the tap on the root in
        // the first test.
        action.performClick();
        assertFalse(activity.isFinishing());
    }
}
