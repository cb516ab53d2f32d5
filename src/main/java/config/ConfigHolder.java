package config;

import android.content.res.Resources;

import com.bx.soraka.trace.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

public class ConfigHolder {

    public EventBus config;

    public ConfigHolder(Resources resources, int defaultConfig, int defaultExternalConfig) {
        AppMethodBeat.i(52424);
        new MapCache();
        AppMethodBeat.o(52424);
    }

    public EventBus getConfig() {
        AppMethodBeat.i(52427);
        // While config is null, the result of EventBus.getDefault() is returned and config itself stays null.
        EventBus result = config != null ? config : EventBus.getDefault();
        AppMethodBeat.o(52427);
        return result;
    }
}
