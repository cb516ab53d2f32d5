package location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.locationservice.ILocationService;

/**
 * The device's location as the app last knew it. Callers dereference it without a check, so
 * with no fix (or no permission) it is a location at 0,0 from provider "none". Locating with an
 * address goes through the location service at route /amap/location.
 */
public class LocationServiceProvider {
    private static final LocationServiceProvider INSTANCE = new LocationServiceProvider();

    public static LocationServiceProvider getInstance() {
        return INSTANCE;
    }

    /** The newest fix any provider holds. */
    public Location getLastLocation() {
        Location best = null;
        try {
            Context context = EnvironmentService.getInstance().getContext();
            boolean allowed = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (allowed && manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location fix = manager.getLastKnownLocation(provider);
                    if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                        best = fix;
                    }
                }
            }
        } catch (RuntimeException e) {
            best = null;
        }
        return best != null ? best : new Location("none");
    }

    private static ILocationService service() {
        return (ILocationService) ARouter.getInstance().build("/amap/location").navigation();
    }

    /** The last location the location service found (with its address); empty when none. */
    public com.velvatra.locationservice.Location getCachedLocation() {
        return service().getCachedLocation();
    }

    public void startOnceLocation(LocationListener listener) {
        service().startOnceLocation(listener);
    }

    public void requestLocation(LocationListener listener) {
        service().startOnceLocation(listener);
    }

    public void removeListener(LocationListener listener) {
        service().removeListener(listener);
    }
}
