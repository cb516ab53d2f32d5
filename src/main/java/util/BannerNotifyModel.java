package util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import com.velvatra.environment.EnvironmentService;

/**
 * Small app-wide checks.
 */
public final class BannerNotifyModel {

    private BannerNotifyModel() {
    }

    /**
     * Whether the app holds a location permission (fine or coarse).
     */
    public static boolean isLocationPermissionGranted() {
        Context context = EnvironmentService.getInstance().getContext();
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The time of a server timestamp (milliseconds as text); text that is no number gives now. */
    public static Calendar parseCalendar(String millis) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(Long.parseLong(millis));
        } catch (NumberFormatException ignored) {
        }
        return calendar;
    }
}
