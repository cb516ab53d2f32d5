/*
 * Replaces the platform Geocoder with DeviceGeocoder, which answers from a fixed list of places.
 * The first test simulates a GPS fix, opens the picker through LocationNavigator, checks the
 * nearby list, confirms the choice and reads what the callback received. The second test disables
 * both providers and expects a dialog instead of the picker, with no callback.
 */
package maplocation;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.im.location.msg.MessageLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.im.ViewIds;
import app.startup.MapModuleInit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map service (LocationNavigator): the picker locates the user, resolves the map centre into
 * an address, lists the places around it and hands the picked one back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = LocationPickerTest.DeviceGeocoder.class)
public class LocationPickerTest {

    /** The device's geocoder, holding a few places of the city. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static and therefore shared across tests. The picker test clears it before adding its
         * places.
         */
        static final List<Address> PLACES = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> near = new ArrayList<>(PLACES);
            near.sort((a, b) -> Double.compare(dist(a, latitude, longitude), dist(b, latitude, longitude)));
            // subList is a view of the sorted copy, so callers never see PLACES itself.
            return near.subList(0, Math.min(maxResults, near.size()));
        }

        private static double dist(Address a, double lat, double lng) {
            // Straight-line distance in degrees, which is enough to rank points this close
            // together.
            return Math.hypot(a.getLatitude() - lat, a.getLongitude() - lng);
        }
    }

    /**
     * Every place gets the same city and district. Only the name, first address line and
     * coordinates differ.
     */
    private static Address place(String name, String line, double lat, double lng) {
        Address address = new Address(Locale.CHINA);
        address.setFeatureName(name);
        address.setAddressLine(0, line);
        address.setLocality("广州市");
        address.setSubLocality("天河区");
        address.setLatitude(lat);
        address.setLongitude(lng);
        return address;
    }

    /**
     * Set only by the picker callback, so both stay null if it never runs. The second test relies
     * on that.
     */
    private double[] picked;
    private String pickedAddress;

    @Test
    public void pickerSendsTheLocatedAddress() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        new MapModuleInit().asyncInit(app);
        DeviceGeocoder.PLACES.clear();
        DeviceGeocoder.PLACES.add(place("天河城", "广州市天河区天河路208号", 23.1320, 113.3250));
        DeviceGeocoder.PLACES.add(place("正佳广场", "广州市天河区天河路228号", 23.1330, 113.3270));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled here. The second test disables both GPS and network.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1321);
        fix.setLongitude(113.3251);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);

        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback receives longitude, latitude, then address.
        new LocationNavigator().openLocationPicker(chat, (longitude, latitude, address) -> {
            picked = new double[]{longitude, latitude};
            pickedAddress = address;
        });
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(MessageLocationActivity.class.getName(), started.getComponent().getClassName());
        MessageLocationActivity activity = Robolectric.buildActivity(MessageLocationActivity.class, started).setup().get();
        // Idles so the location fix, the geocoding and the list loading all run before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        RecyclerView nearby = activity.findViewById(ViewIds.nearby_list);
        // The centre's own address first, then the places around it.
        assertEquals(3, nearby.getAdapter().getItemCount());
        assertEquals("YPP1001", activity.nearbyPois.get(0).getPoiId());
        // The second entry is the place nearest the centre by the geocoder's sort.
        assertEquals("天河城", activity.nearbyPois.get(1).getTitle());

        // Confirming hands back the fix's own coordinates, 113.3251 and 23.1321, not 天河城's
        // 113.3250 and 23.1320. The address passed is the first address line of the nearest place.
        activity.findViewById(ViewIds.title_right_text).performClick();
        assertNotNull(picked);
        assertEquals(113.3251, picked[0], 1e-9);
        assertEquals(23.1321, picked[1], 1e-9);
        assertEquals("广州市天河区天河路208号", pickedAddress);
        // The picker closes itself after handing the choice back.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withLocationOffAskForSettingsInstead() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // With both providers off, the picker never starts. A settings dialog shows instead and
        // the callback never fires.
        new LocationNavigator().openLocationPicker(host, (longitude, latitude, address) -> picked = new double[]{longitude, latitude});

        assertNull(shadowOf(host).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(picked);
    }
}
