package app.meta;


import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.velvatra.environment.EnvironmentService;

/**
 * The app's own identity: its version.
 */
public final class AppInfo {

    private AppInfo() {
    }

    /**
     * The app's version name, empty when it cannot be read.
     */
    public static String getVersion() {
        return ContextUtils.getVersionName(EnvironmentService.getInstance().getContext());
    }

    /**
     * The app's package name.
     */
    public static String getAppPackageName() {
        return EnvironmentService.getInstance().getContext().getPackageName();
    }

    /**
     * The device's Android id, empty when it cannot be read.
     */
    public static String getAndroidId() {
        Context context = EnvironmentService.getInstance().getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The install's device id (the environment's device id, else the Android id).
     */
    public static String getUdid() {
        String id = EnvironmentService.getInstance().getDeviceId();
        return id == null || id.isEmpty() ? getAndroidId() : id;
    }

    /**
     * The IMEI of the given SIM slot, empty when the phone permission or the slot is missing.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(int slot) {
        try {
            Context context = EnvironmentService.getInstance().getContext();
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = manager.getImei(slot);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Whether a package of that name is installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
