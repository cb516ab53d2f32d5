/*
 * Tests BXDialog built from a Builder whose fields are set directly. The title and button texts
 * land in the dialog's views, and a positive click reports BUTTON_POSITIVE to its listener and
 * closes the dialog. A positive listener without text gets the default label "确定", a missing title
 * hides the title view, and a dialog with no button text or listener hides the whole button panel.
 * Each dialog uses a Robolectric-built AppCompatActivity as its context.
 */
package com.bx.bxui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BXDialogTest {

    /**
     * Construction and show are done together, so a test can read the dialog's views straight
     * after this returns.
     */
    private BXDialog show(BXDialog.Builder builder) {
        BXDialog dialog = new BXDialog(builder);
        dialog.show();
        return dialog;
    }

    @Test
    public void positiveButtonAnswersAndCloses() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        BXDialog.Builder builder = new BXDialog.Builder();
        builder.context = activity;
        builder.title = "提示";
        builder.message = "确定删除吗？";
        builder.positiveText = "删除";
        builder.positiveListener = (d, which) -> clicks.add(which);
        builder.negativeText = "取消";
        BXDialog dialog = show(builder);

        assertEquals("提示", dialog.titleView.getText().toString());
        assertEquals("删除", dialog.positiveButton.getText().toString());
        dialog.positiveButton.performClick();
        // The which argument equals DialogInterface.BUTTON_POSITIVE (-1), and the click produced
        // exactly one call.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
        // The listener never dismisses the dialog itself, so the dialog closes on its own after
        // the positive click.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listenerWithoutTextGetsTheDefaultButtonAndNoButtonsHidePanel() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BXDialog.Builder builder = new BXDialog.Builder();
        builder.context = activity;
        // A listener is set but positiveText is left null; the assertion below expects the default
        // "确定" on the button.
        builder.positiveListener = (d, which) -> { };
        builder.negativeText = "取消";
        BXDialog dialog = show(builder);
        assertEquals("确定", dialog.positiveButton.getText().toString());
        // No title was given, so the title view is GONE rather than showing empty.
        assertEquals(View.GONE, dialog.titleView.getVisibility());

        BXDialog.Builder bare = new BXDialog.Builder();
        bare.context = activity;
        bare.message = "only text";
        BXDialog plain = show(bare);
        // Neither button got text or a listener, so the whole panel is hidden, not just the
        // buttons.
        assertEquals(View.GONE, plain.buttonPanel.getVisibility());
    }
}
