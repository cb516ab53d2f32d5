/*
 * Wraps one private SharedPreferences file, opened by name in the constructor, with a generic get
 * and put. Both choose the typed SharedPreferences call from the runtime type of the value given:
 * String, Integer, Boolean, Float or Long. An empty or null name makes get return the default and
 * put do nothing. get and put each offer the call to PatchDispatcher first and skip their own body
 * when the result reports isSupported.
 */
package storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class PreferenceStore {
    public SharedPreferences preferences;

    public PreferenceStore(@NonNull Context context, @NonNull String name) {
        AppMethodBeat.i(41701);
        // MODE_PRIVATE limits the file to this app; the same name always opens the same file.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        AppMethodBeat.o(41701);
    }

    public <T> T get(String name, T defaultValue) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{name, defaultValue}, this, false, 6657, 1);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        AppMethodBeat.i(41709);
        if (this.preferences == null || TextUtils.isEmpty(name)) {
            AppMethodBeat.o(41709);
            return defaultValue;
        } else if (defaultValue instanceof String) {
            String returnValue = this.preferences.getString(name, (String) defaultValue);
            AppMethodBeat.o(41709);
            return (T) returnValue;
        } else if (defaultValue instanceof Integer) {
            Integer returnValue = this.preferences.getInt(name, (Integer) defaultValue);
            AppMethodBeat.o(41709);
            return (T) returnValue;
        } else if (defaultValue instanceof Boolean) {
            Boolean returnValue = this.preferences.getBoolean(name, (Boolean) defaultValue);
            AppMethodBeat.o(41709);
            return (T) returnValue;
        } else if (defaultValue instanceof Float) {
            Float returnValue = this.preferences.getFloat(name, (Float) defaultValue);
            AppMethodBeat.o(41709);
            return (T) returnValue;
        } else if (defaultValue instanceof Long) {
            Long returnValue = this.preferences.getLong(name, (Long) defaultValue);
            AppMethodBeat.o(41709);
            return (T) returnValue;
        } else {
            // A null default, or one of any other type such as Double, ends here and yields null,
            // not the default.
            AppMethodBeat.o(41709);
            return null;
        }
    }

    public <T> void put(String name, T value) {
        if (PatchDispatcher.dispatch(new Object[]{name, value}, this, false, 6657, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(41706);
        if (this.preferences == null || TextUtils.isEmpty(name)) {
            AppMethodBeat.o(41706);
            return;
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        // A null value or one of any other type matches no branch, and the empty edit is still
        // applied.
        if (value instanceof String) {
            editor.putString(name, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        }
        // apply() updates the in-memory values at once, writes to disk in the background and
        // reports no success or failure.
        editor.apply();
        AppMethodBeat.o(41706);
    }
}
