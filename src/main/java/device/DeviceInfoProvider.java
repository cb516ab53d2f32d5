package device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * A text that tells this device apart: brand, model and Android id.
 */
public class DeviceInfoProvider {

    public static String getDeviceInfo(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return Build.BRAND + "," + Build.MODEL + "," + (androidId == null ? "" : androidId);
    }
}
