package app.meta;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts read from a Context.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * The package's version name, empty when there is no context or it cannot be read.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The MAC address of the first network interface that has one ("wlan0" first), empty when none
     * can be read.
     */
    public static String getMacAddress() {
        try {
            java.util.List<java.net.NetworkInterface> all = java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces());
            for (java.net.NetworkInterface nif : all) {
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0 || !"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    text.append(String.format("%02X:", b));
                }
                return text.substring(0, text.length() - 1);
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Whether the context is an activity still in use (neither finishing nor destroyed); any other
     * non-null context counts as active.
     */
    public static boolean isActive(Context context) {
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /**
     * Whether the active network is Wi-Fi; false without a context or a network.
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * The type of the active network (ConnectivityManager.TYPE_WIFI, TYPE_MOBILE...), -1 when there
     * is none or no context.
     */
    public static int getNetType(Context context) {
        if (context == null) {
            return -1;
        }
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }
}
