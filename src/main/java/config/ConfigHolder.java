package config;

import android.content.res.Resources;

import com.bx.soraka.trace.core.AppMethodBeat;

import td0.c;

public class ConfigHolder {

    public c config;

    public ConfigHolder(Resources resources, int defaultConfig, int defaultExternalConfig) {
        AppMethodBeat.i(52424);
        new MapCache();
        AppMethodBeat.o(52424);
    }

    public c getConfig() {
        AppMethodBeat.i(52427);
        // While config is null, the result of c.c() is returned and config itself stays null.
        c result = config != null ? config : c.c();
        AppMethodBeat.o(52427);
        return result;
    }
}
