/*
 * Checks that a confirm dialog shown in a plain AppCompatActivity is gone after the activity is
 * recreated, as on a rotation. The dialog is shown through the support fragment manager and the
 * looper is idled to commit it. Then recreate() builds a new activity whose fragment manager must
 * hold no fragment under the dialog's tag.
 */
package com.zalvozo.songroom.widget;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DarkConfirmDialogTest {
    /** The create-room page's "discard" confirm, shown when the screen is recreated (a rotation), is closed, not shown blank. */
    @Test
    public void aConfirmShownWhenTheScreenIsRecreatedIsClosed() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new DarkConfirmDialog("放弃本次编辑？", "继续编辑", "放弃", () -> Unit.INSTANCE, () -> Unit.INSTANCE, "")
                .show(controller.get().getSupportFragmentManager());
        // Idling commits the show transaction, so the dialog exists before the recreation.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() replaces the activity; controller.get() then returns the new instance, whose
        // fragment manager is the one searched.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("DarkConfirmDialog"));
    }
}
