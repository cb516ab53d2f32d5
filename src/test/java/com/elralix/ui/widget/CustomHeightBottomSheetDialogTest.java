/*
 * Runs CustomHeightBottomSheetDialog inside a Robolectric activity. When the dialog is shown, its
 * height and peekHeight fields should reach the window attributes and the BottomSheetBehavior.
 * With neither field set, the behavior keeps its defaults. Passing the HIDDEN state to the
 * dialog's behavior callback should dismiss it.
 */
package com.elralix.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomHeightBottomSheetDialogTest {

    @Test
    public void takesItsHeightsAndClosesWhenHidden() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The Material theme is set before the dialog is built, because Material bottom-sheet
        // views need a MaterialComponents theme to inflate.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CustomHeightBottomSheetDialog dialog = new CustomHeightBottomSheetDialog(activity);
        // Both fields are assigned before setContentView and show, so the values checked below are
        // the ones applied while the dialog is shown.
        dialog.height = 800;
        dialog.peekHeight = 300;
        dialog.setContentView(new TextView(activity));
        dialog.show();

        assertEquals(300, dialog.behavior.getPeekHeight());
        assertEquals(800, dialog.window.getAttributes().height);
        assertEquals(Gravity.BOTTOM, dialog.window.getAttributes().gravity);

        // Calls the callback directly with the sheet view, found by Material's design_bottom_sheet
        // id, instead of dragging the sheet. A HIDDEN state should dismiss the dialog.
        dialog.behaviorCallback.onStateChanged(dialog.window.findViewById(com.google.android.material.R.id.design_bottom_sheet),
                BottomSheetBehavior.STATE_HIDDEN);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void zeroHeightsKeepTheDefaults() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CustomHeightBottomSheetDialog dialog = new CustomHeightBottomSheetDialog(activity);
        dialog.setContentView(new TextView(activity));
        dialog.show();
        assertTrue(dialog.isShowing());
        // PEEK_HEIGHT_AUTO is the behavior's own default, so seeing it means no peek height was
        // written.
        assertEquals(BottomSheetBehavior.PEEK_HEIGHT_AUTO, dialog.behavior.getPeekHeight());
    }
}
