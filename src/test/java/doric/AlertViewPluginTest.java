/*
 * Shows the dynamic-page alert through AlertViewPlugin in a FragmentActivity and checks the dialog
 * fragment tagged BxAlertDialog. After a show with only clickMaskDismiss set, the fragment exists
 * and has a view. After the activity is recreated, the new fragment manager no longer holds it.
 * Each test idles the main looper after show so the fragment transaction commits before the
 * lookup.
 */
package doric;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.github.midatix.jscore.JSDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import doric.plugin.AlertViewPlugin;
import pub.doric.DoricContext;

/** The dynamic pages' alert: the page's dialog shows over its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertViewPluginTest {

    @Test
    public void anAlertWithoutACustomViewShows() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The context is built on this activity, whose fragment manager is the one searched for
        // the dialog.
        AlertViewPlugin plugin = new AlertViewPlugin(DoricContext.create(activity, "", "alert", ""));

        plugin.show(new JSDecoder("{\"clickMaskDismiss\":true}").decode().asObject(), null);
        shadowOf(Looper.getMainLooper()).idle();

        // A missing fragment ends the test with a NullPointerException from getView(); a fragment
        // without a view fails the assertion.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("BxAlertDialog").getView());
    }

    /** An alert shown when the screen is recreated (a rotation) is closed, not a crash. */
    @Test
    public void anAlertShownWhenTheScreenIsRecreatedIsClosed() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // An empty options object, with no field set at all.
        new AlertViewPlugin(DoricContext.create(controller.get(), "", "alert", "")).show(new JSDecoder("{}").decode().asObject(), null);
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() replaces the activity; the lookup runs on the new instance's fragment
        // manager.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("BxAlertDialog"));
    }
}
