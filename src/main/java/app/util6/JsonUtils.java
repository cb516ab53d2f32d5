/*
 * Null-tolerant wrappers around org.json. Readers return a default (null, false or 0) when the
 * container is null and otherwise defer to the opt accessors. Parsers turn empty or malformed text
 * into null, and writers swallow any exception, including the one thrown when the target is null.
 * Every method pairs AppMethodBeat.i and o with the same id on each exit path.
 */
package app.util6;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils
{
  public static void addToArray(JSONArray array, Object value)
  {
    AppMethodBeat.i(82048);
    try
    {
      // A null array throws inside the try and the exception is ignored, so the value is silently
      // dropped.
      array.put(value);
      AppMethodBeat.o(82048);
      return;
    }
    catch (Exception e)
    {
      AppMethodBeat.o(82048);
    }
  }

  public static JSONArray getArray(JSONObject json, String key)
  {
    AppMethodBeat.i(82040);
    JSONArray array = json == null ? null : json.optJSONArray(key);
    AppMethodBeat.o(82040);
    return array;
  }

  public static boolean getBoolean(JSONObject json, String key)
  {
    AppMethodBeat.i(82027);
    boolean value = json != null && json.optBoolean(key);
    AppMethodBeat.o(82027);
    return value;
  }

  public static double getDouble(JSONObject json, String key)
  {
    AppMethodBeat.i(82034);
    // Only a null object yields 0.0; a missing or non-numeric key yields NaN from optDouble.
    double value = json == null ? 0.0D : json.optDouble(key);
    AppMethodBeat.o(82034);
    return value;
  }

  public static int getInt(JSONObject json, String key)
  {
    AppMethodBeat.i(82030);
    // optInt also returns 0 for a missing key, so a missing key and a stored 0 look the same to
    // callers.
    int value = json == null ? 0 : json.optInt(key);
    AppMethodBeat.o(82030);
    return value;
  }

  public static long getLong(JSONObject json, String key)
  {
    AppMethodBeat.i(82031);
    long value = json == null ? 0L : json.optLong(key);
    AppMethodBeat.o(82031);
    return value;
  }

  public static JSONObject getObject(JSONObject json, String key)
  {
    AppMethodBeat.i(82038);
    JSONObject value = json == null ? null : json.optJSONObject(key);
    AppMethodBeat.o(82038);
    return value;
  }

  public static JSONObject getObjectAt(JSONArray array, int index)
  {
    AppMethodBeat.i(82042);
    JSONObject value = array == null ? null : array.optJSONObject(index);
    AppMethodBeat.o(82042);
    return value;
  }

  public static String getString(JSONObject json, String key)
  {
    AppMethodBeat.i(82036);
    if (json == null)
    {
      AppMethodBeat.o(82036);
      return null;
    }
    // Passing null as the fallback makes a missing key return null rather than an empty string.
    String value = json.optString(key, null);
    AppMethodBeat.o(82036);
    return value;
  }

  public static String getStringAt(JSONArray array, int index)
  {
    AppMethodBeat.i(82041);
    // Unlike getString, a missing index yields an empty string, not null; only a null array gives
    // null.
    String value = array == null ? null : array.optString(index);
    AppMethodBeat.o(82041);
    return value;
  }

  public static JSONArray parseArray(String text)
  {
    AppMethodBeat.i(82026);
    // Null and empty text both return null, the same result as malformed JSON below, so callers
    // cannot tell these cases apart.
    if (TextUtils.isEmpty(text))
    {
      AppMethodBeat.o(82026);
      return null;
    }
    try
    {
      JSONArray array = new JSONArray(text);
      AppMethodBeat.o(82026);
      return array;
    }
    catch (Exception e)
    {
      AppMethodBeat.o(82026);
      return null;
    }
  }

  public static JSONObject parseObject(String text)
  {
    AppMethodBeat.i(82024);
    if (TextUtils.isEmpty(text))
    {
      AppMethodBeat.o(82024);
      return null;
    }
    try
    {
      JSONObject json = new JSONObject(text);
      AppMethodBeat.o(82024);
      return json;
    }
    catch (Exception e)
    {
      AppMethodBeat.o(82024);
      return null;
    }
  }

  public static void putInt(JSONObject json, String key, int value)
  {
    AppMethodBeat.i(82044);
    try
    {
      // Catches the JSONException for a null key as well as the NullPointerException for a null
      // target; either way nothing is written.
      json.put(key, value);
      AppMethodBeat.o(82044);
      return;
    }
    catch (Exception e)
    {
      AppMethodBeat.o(82044);
    }
  }

  public static void putLong(JSONObject json, String key, long value)
  {
    AppMethodBeat.i(82046);
    try
    {
      json.put(key, value);
      AppMethodBeat.o(82046);
      return;
    }
    catch (Exception e)
    {
      AppMethodBeat.o(82046);
    }
  }

  public static void putObject(JSONObject json, String key, Object value)
  {
    AppMethodBeat.i(82047);
    try
    {
      // With put(String, Object), a null value removes the key instead of storing it.
      json.put(key, value);
      AppMethodBeat.o(82047);
      return;
    }
    catch (Exception e)
    {
      AppMethodBeat.o(82047);
    }
  }

  public static void putString(JSONObject json, String key, String value)
  {
    AppMethodBeat.i(82043);
    try
    {
      json.put(key, value);
      AppMethodBeat.o(82043);
      return;
    }
    catch (Exception e)
    {
      AppMethodBeat.o(82043);
    }
  }
}
