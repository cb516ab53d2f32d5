/*
 * Robolectric test that drives three customer-service dialogs in one sequence on a plain activity.
 * The confirm dialog is found through ShadowDialog as the latest one shown, and clicking its
 * option rows collects the chosen index. The input dialog's confirm button is checked against the
 * text typed, and the loading dialog is timed by advancing the paused main looper.
 */
package com.qiyukf.unicorn.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dialogs.DialogUtils;
import sdk.IdRes;

/**
 * The customer-service dialogs: a confirm dialog answers 0 for confirm, an input dialog hands on
 * the trimmed text once there is some, a loading dialog closes itself after a second.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomerServiceDialogsTest {

    @Test
    public void confirmInputAndLoadingDialogs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        List<Integer> chosen = new ArrayList<>();
        // The listener receives the index of the clicked option; two rows are expected, and
        // clicking the first reports 0 and closes the dialog.
        DialogUtils.showConfirmDialog(activity, "Leave the queue?", true, chosen::add);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Leave the queue?", ((TextView) confirm.findViewById(IdRes.optionDialogTitle)).getText().toString());
        LinearLayout options = confirm.findViewById(IdRes.optionDialogContainer);
        assertEquals(2, options.getChildCount());
        options.getChildAt(0).performClick();
        assertEquals(List.of(0), chosen);
        assertFalse(confirm.isShowing());

        List<String> typed = new ArrayList<>();
        InputDialog input = new InputDialog(activity).setListener(typed::add);
        input.show();
        // The confirm button stays disabled while the field is empty and becomes enabled as soon
        // as it holds text.
        assertFalse("nothing typed yet", input.confirmButton.isEnabled());
        input.editText.setText("  my order number  ");
        assertTrue(input.confirmButton.isEnabled());
        // Surrounding spaces are trimmed before the listener is called, so it receives my order
        // number.
        input.confirmButton.performClick();
        assertEquals(List.of("my order number"), typed);
        assertFalse(input.isShowing());

        LoadingDialog loading = new LoadingDialog(activity);
        loading.setMessage("Sending");
        loading.showAutoDismiss();
        assertTrue(loading.isShowing());
        // Robolectric's paused main looper runs nothing until it is idled; advancing 1100 ms
        // passes the one-second auto-dismiss with some margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(loading.isShowing());
    }
}
