/*
 * Wraps a private SharedPreferences file and reads typed values, choosing the getter from the
 * runtime type of the default value.
 */
package app.demo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class PreferenceStore {

    public SharedPreferences prefs;

    /**
     * Binds to the named preferences file in private mode, so other apps cannot read it.
     */
    public PreferenceStore(@NonNull Context context, @NonNull String name) {
        AppMethodBeat.i(108042);
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        AppMethodBeat.o(108042);
    }

    /**
     * The default both selects the typed getter and is returned for a missing key; for example,
     * getPref("count", 0) reads through getInt and yields 0 when "count" is absent.
     */
    public <T> T getPref(String str, T t) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{str, t}, this, false, 4667, 1);
        if (dispatch.isSupported) {
            return (T) dispatch.result;
        }
        AppMethodBeat.i(108048);
        // A null store, or a null or empty key, returns the default without touching storage.
        if (this.prefs == null || TextUtils.isEmpty(str)) {
            AppMethodBeat.o(108048);
            return t;
        } else if (t instanceof String) {
            T t2 = (T) this.prefs.getString(str, (String) t);
            AppMethodBeat.o(108048);
            return t2;
        } else if (t instanceof Integer) {
            T t3 = (T) Integer.valueOf(this.prefs.getInt(str, ((Integer) t).intValue()));
            AppMethodBeat.o(108048);
            return t3;
        } else if (t instanceof Boolean) {
            T t4 = (T) Boolean.valueOf(this.prefs.getBoolean(str, ((Boolean) t).booleanValue()));
            AppMethodBeat.o(108048);
            return t4;
        } else if (t instanceof Float) {
            T t5 = (T) Float.valueOf(this.prefs.getFloat(str, ((Float) t).floatValue()));
            AppMethodBeat.o(108048);
            return t5;
        } else if (t instanceof Long) {
            T t6 = (T) Long.valueOf(this.prefs.getLong(str, ((Long) t).longValue()));
            AppMethodBeat.o(108048);
            return t6;
        } else {
            // A default of any other type, or a null default, matches no branch and yields null
            // rather than the default.
            AppMethodBeat.o(108048);
            return null;
        }
    }
}
