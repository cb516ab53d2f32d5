/*
 * Static settings accessors. Each one forwards its arguments unchanged to TypedSettingsReader or
 * SettingsReader and returns that result. Each call is bracketed by a paired AppMethodBeat.i and
 * AppMethodBeat.o call.
 */
package app.im.settings;

import com.bx.soraka.trace.core.AppMethodBeat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsKt {
    /**
     * Whether defaultValue is returned for a missing key is decided by TypedSettingsReader, not
     * here.
     */
    public static final boolean getBooleanFlag(@NotNull String key, boolean defaultValue) {
        AppMethodBeat.i(54199);
        boolean result = TypedSettingsReader.getBooleanFlag(key, defaultValue);
        AppMethodBeat.o(54199);
        return result;
    }

    /**
     * Takes no key and reads from SettingsReader rather than TypedSettingsReader.
     */
    public static final int getDefaultInt() {
        AppMethodBeat.i(54196);
        int result = SettingsReader.getDefaultInt();
        AppMethodBeat.o(54196);
        return result;
    }

    public static final int getIntWithRange(@NotNull String key, int defaultValue, int minValue, int maxValue) {
        AppMethodBeat.i(54200);
        // The default and both bounds are passed through as given; any range handling happens in
        // TypedSettingsReader.
        int result = TypedSettingsReader.getIntWithRange(key, defaultValue, minValue, maxValue);
        AppMethodBeat.o(54200);
        return result;
    }

    public static final long getLongWithRange(@NotNull String key, long defaultValue, long minValue, long maxValue) {
        AppMethodBeat.i(54202);
        long result = TypedSettingsReader.getLongWithRange(key, defaultValue, minValue, maxValue);
        AppMethodBeat.o(54202);
        return result;
    }

    @Nullable
    public static final String getStringOrNull(@NotNull String key) {
        AppMethodBeat.i(54198);
        String result = SettingsReader.getStringOrNull(key);
        AppMethodBeat.o(54198);
        return result;
    }

    // Kotlin default-argument variant: the mask marks which arguments take their defaults
    public static int getIntWithDefault$default(String key, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        AppMethodBeat.i(54201);
        // mask and marker are forwarded untouched, so default resolution happens in the callee.
        int result = TypedSettingsReader.getIntWithDefault$default(key, defaultValue, minValue, maxValue, mask, marker);
        AppMethodBeat.o(54201);
        return result;
    }

    // Kotlin default-argument variant: the mask marks which arguments take their defaults
    public static long getLongWithDefault$default(String key, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        AppMethodBeat.i(54203);
        long result = TypedSettingsReader.getLongWithDefault$default(key, defaultValue, minValue, maxValue, mask, marker);
        AppMethodBeat.o(54203);
        return result;
    }
}
