package com.zalvozo.songroom.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson helpers of the song room.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Reads a JSON array into a list of cls; null for null/empty text or text that is no such
     * array.
     */
    public static <T> List<T> listFromJson(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
