/*
 * Checks under Robolectric that a dialog shown through AlertDialogHelper.Builder colours its
 * positive button with the accent of the activity's theme instead of the dialog theme's own.
 */
package ui.dialog2;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlertDialogHelperTest {

    @Test
    public void thePositiveButtonTakesThePageAccentColor() {
        // The theme is set on the activity before setup() runs onCreate, so the window, and any
        // dialog built from it, take the dark AppCompat theme.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // A dark page, whose accent differs from the dialog theme's own.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity activity = controller.setup().get();

        new AlertDialogHelper.Builder(activity).setMessage("确定删除吗？").show();

        // show() keeps no reference here, so the dialog is fetched as the latest one Robolectric
        // tracked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ContextCompat.getColor(activity, androidx.appcompat.R.color.accent_material_dark),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
    }
}
