// Stand-in for the device identifier (OAID) SDK that MiitHelper initialises: there is no vendor
// identifier service here, so the identifier is the device's Settings.Secure.ANDROID_ID, read at init.
package device;

import android.content.Context;
import android.provider.Settings;

public class MiitManager {
    private static final MiitManager INSTANCE = new MiitManager();

    private String oaid;

    public static MiitManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        oaid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The identifier read at init; null before it. */
    public String getOaid() {
        return oaid;
    }
}
