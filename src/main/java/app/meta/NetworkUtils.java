package app.meta;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The active network's type as a name.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * "WIFI", "MOBILE" (or the other type's name) for the connected network, "NONE" when there is
     * none or no context.
     */
    public static String getNetWorkType(Context context) {
        if (context == null) {
            return "NONE";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getTypeName().toUpperCase(java.util.Locale.ROOT);
    }
}
