/*
 * Reports location services as on when a LocationManager exists and either the GPS or the network
 * provider is enabled.
 */
package maplocation;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the device's location services are switched on.
 */
public final class LocationUtils {
    private LocationUtils() {
    }

    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // No location service gives false rather than a null dereference.
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
