/*
 * Writes single preference values, each through its own editor that is finished by commitEditor.
 */
package app.util6;

import android.content.SharedPreferences;
import android.os.Build;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class PrefsUtils
{
  // Uses the asynchronous apply() where available, commit() otherwise.
  public static void commitEditor(SharedPreferences.Editor editor)
  {
    AppMethodBeat.i(82234);
    // apply needs API 9; commit on older releases blocks the caller, and its boolean result is
    // discarded.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
    {
      editor.apply();
    }
    else
    {
      editor.commit();
    }
    AppMethodBeat.o(82234);
  }

  public static void putBoolean2(SharedPreferences preferences, String key, boolean value)
  {
    AppMethodBeat.i(82233);
    // Each call uses its own editor, so setting several keys this way schedules one write per key.
    commitEditor(preferences.edit().putBoolean(key, value));
    AppMethodBeat.o(82233);
  }

  public static void putInt2(SharedPreferences preferences, String key, int value)
  {
    AppMethodBeat.i(82231);
    commitEditor(preferences.edit().putInt(key, value));
    AppMethodBeat.o(82231);
  }

  public static void putLong2(SharedPreferences preferences, String key, long value)
  {
    AppMethodBeat.i(82229);
    commitEditor(preferences.edit().putLong(key, value));
    AppMethodBeat.o(82229);
  }

  public static void putString2(SharedPreferences preferences, String key, String value)
  {
    AppMethodBeat.i(82232);
    commitEditor(preferences.edit().putString(key, value));
    AppMethodBeat.o(82232);
  }
}
