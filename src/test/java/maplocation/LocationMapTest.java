/*
 * Opens LocationNavigator's map screen for a point and address from a plain host activity. It
 * builds the started LocationActivity from the recorded intent, then checks the address view and
 * the map camera's target.
 */
package maplocation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.bx.im.location.LocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.im.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The map service (LocationNavigator) shows a sent location: its address, the map centred on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationMapTest {

    @Test
    public void mapScreenShowsTheGivenPlace() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();

        // Longitude comes first and latitude second, as the final asserts confirm: 113.3251 is the
        // longitude and 23.1321 the latitude.
        new LocationNavigator().openLocationMap(chat, 113.3251, 23.1321, "广州市天河区天河路208号");
        Intent started = shadowOf(chat).getNextStartedActivity();
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, started).setup().get();
        // Runs main-thread tasks posted with delays of up to 600 ms, so work the screen schedules
        // after setup has finished.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));

        TextView address = activity.findViewById(ViewIds.tv_address);
        // The address view must be visible and show the given text.
        assertEquals(View.VISIBLE, address.getVisibility());
        assertEquals("广州市天河区天河路208号", address.getText().toString());
        // The camera must be centred exactly, within 1e-9, on the given point.
        LatLng centre = activity.mapView.getMap().getCameraPosition().target;
        assertEquals(23.1321, centre.latitude, 1e-9);
        assertEquals(113.3251, centre.longitude, 1e-9);
    }
}
