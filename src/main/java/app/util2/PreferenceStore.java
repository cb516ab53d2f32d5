/*
 * Base for typed access to one private SharedPreferences file. The runtime type of the default or
 * value passed in picks the typed getter or putter. Blank keys turn reads into the default and
 * writes into no-ops.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public abstract class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(Context context, String prefsName) {
        // The application context is taken so the stored reference does not hold on to a caller's
        // Activity.
        this.prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public <T> T get(String key, T defaultVal) {
        if (this.prefs != null && !TextUtils.isEmpty(key)) {
            if (defaultVal instanceof String) {
                return (T) this.prefs.getString(key, (String) defaultVal);
            } else if (defaultVal instanceof Integer) {
                return (T) Integer.valueOf(this.prefs.getInt(key, (Integer) defaultVal));
            } else if (defaultVal instanceof Boolean) {
                return (T) Boolean.valueOf(this.prefs.getBoolean(key, (Boolean) defaultVal));
            } else if (defaultVal instanceof Float) {
                return (T) Float.valueOf(this.prefs.getFloat(key, (Float) defaultVal));
            } else {
                // A null default, or one of any other type, yields null; the stored type must
                // match the default's type, since SharedPreferences throws ClassCastException on a
                // mismatch.
                return defaultVal instanceof Long ? (T) Long.valueOf(this.prefs.getLong(key, (Long) defaultVal)) : null;
            }
        } else {
            return defaultVal;
        }
    }

    public <T> void put(String key, T value) {
        if (this.prefs != null && !TextUtils.isEmpty(key) && value != null) {
            SharedPreferences.Editor editor = this.prefs.edit();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                // Types without a typed putter are saved as their toString() text; apply() updates
                // memory at once and writes to disk in the background.
                editor.putString(key, value.toString());
            }

            editor.apply();
        }
    }

    public void remove(String key) {
        if (this.prefs != null) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.remove(key);
            editor.apply();
        }
    }
}
