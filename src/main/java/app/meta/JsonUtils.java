package app.meta;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson conversion for stored and received JSON. Empty or malformed text gives null.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return fromJson(json, (Type) cls);
    }

    public static <T> T fromJson(String json, TypeToken<T> token) {
        return fromJson(json, token.getType());
    }

    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return value == null ? null : GSON.toJson(value);
    }

    /** A bridge call's JSON object as the given type; null when there is none or it does not fit. */
    public static <T> T parse(JSONObject json, Class<T> cls) {
        return json == null ? null : fromJson(json.toJSONString(), cls);
    }

    /** Null for empty or malformed text. */
    public static JSONObject toJsonObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The object of a JSON text; null for empty or malformed text (also called toObjectT, toObject). */
    public static <T> T toObjectT(String json, Class<T> cls) {
        return fromJson(json, (Type) cls);
    }

    public static <T> T toObjectT(String json, Type type) {
        return fromJson(json, type);
    }

    public static <T> T toObject(String json, TypeToken<T> token) {
        return fromJson(json, token.getType());
    }

    /** A JSON array of cls objects; null for empty or malformed text. */
    public static <T> java.util.List<T> listFromJson(String json, Class<T> cls) {
        return fromJson(json, TypeToken.getParameterized(java.util.List.class, cls).getType());
    }

    /** An object as a JSON object (text is parsed); null when it is null or not an object. */
    public static JSONObject toJsonObject(Object value) {
        if (value == null || value instanceof String) {
            return toJsonObject((String) value);
        }
        Object json = JSON.toJSON(value);
        return json instanceof JSONObject ? (JSONObject) json : null;
    }

    /** The value under key as text; null when the object or the key is missing. */
    public static String getString(JSONObject json, String key) {
        return json == null ? null : json.getString(key);
    }

    public static String getString(org.json.JSONObject json, String key) {
        return json == null || !json.has(key) ? null : json.optString(key);
    }
}
