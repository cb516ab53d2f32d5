/*
 * Tests the reminder dialog fragment: its message text and visibility once shown, that a second
 * show on the same manager adds nothing while the first is up, and that dismissing removes it.
 * Each show or dismiss is followed by idling the main looper, because fragment transactions commit
 * later on the main thread and the views would not exist yet.
 */
package ui.dialog3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemindDialogFragmentTest {

    @Test
    public void showsTheReminderOnceAndClosesOnDismiss() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        RemindDialogFragment first = RemindDialogFragment.newInstance("正在上传…");
        first.show(manager);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在上传…", first.messageView.getText().toString());
        assertEquals(View.VISIBLE, first.messageView.getVisibility());

        // A second reminder under the same tag is not added while one shows.
        RemindDialogFragment.newInstance("again").show(manager);
        shadowOf(Looper.getMainLooper()).idle();
        // A count of 1 means the second show call added nothing; only the first fragment is in the
        // manager.
        assertEquals(1, manager.getFragments().size());

        first.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, manager.getFragments().size());
    }

    @Test
    public void noTextHidesTheMessage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A null message is the no-text case, expected as GONE rather than VISIBLE with empty
        // text.
        RemindDialogFragment dialog = RemindDialogFragment.newInstance(null);
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dialog.messageView.getVisibility());
    }
}
