/*
 * Abstract wrapper over one private SharedPreferences file that reads and writes values by their
 * runtime type. Each method first calls PatchDispatcher. When the result reports isSupported, get
 * returns that result, and put and remove return without doing anything.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public abstract class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        // The file is opened through the application context with MODE_PRIVATE, so only this app
        // can read it.
        this.preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The type of defaultValue picks the getter, so get("n", 0) reads an int. A null default, or a
     * type other than String, Integer, Boolean, Float or Long, returns null. A stored value of
     * another type makes SharedPreferences throw ClassCastException.
     */
    public <T> T get(String key, T defaultValue) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{key, defaultValue}, this, false, 5216, 1);
        if (dispatch.isSupported) {
            return (T) dispatch.result;
        }
        if (this.preferences == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof String) {
            return (T) this.preferences.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(this.preferences.getInt(key, ((Integer) defaultValue).intValue()));
        }
        if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(this.preferences.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        }
        if (defaultValue instanceof Float) {
            return (T) Float.valueOf(this.preferences.getFloat(key, ((Float) defaultValue).floatValue()));
        }
        if (defaultValue instanceof Long) {
            return (T) Long.valueOf(this.preferences.getLong(key, ((Long) defaultValue).longValue()));
        }
        return null;
    }

    /**
     * A null value or an empty key is ignored and does not remove the entry. Unsupported types are
     * stored through toString, so put("d", 1.5d) saves "1.5", which reads back only with a String
     * default.
     */
    public <T> void put(String key, T value) {
        if (PatchDispatcher.dispatch(new Object[]{key, value}, this, false, 5216, 0).isSupported || this.preferences == null || TextUtils.isEmpty(key) || value == null) {
            return;
        }
        SharedPreferences.Editor edit = this.preferences.edit();
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            edit.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            edit.putLong(key, ((Long) value).longValue());
        } else {
            edit.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background without
        // reporting failure.
        edit.apply();
    }

    public void remove(String key) {
        // Unlike get and put, this method does not reject an empty key.
        if (!PatchDispatcher.dispatch(new Object[]{key}, this, false, 5216, 2).isSupported && this.preferences != null) {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.remove(key);
            edit.apply();
        }
    }
}
