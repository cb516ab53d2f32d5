package com.elralix.net.params;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The parameters of one request, sent as a JSON object body.
 */
public class RequestParam {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private final Map<String, Object> params;

    private RequestParam(Map<String, Object> params) {
        this.params = params;
    }

    public static Builder paramBuilder() {
        return new Builder();
    }

    public RequestBody getRequestBody() {
        return RequestBody.create(JSON, GSON.toJson(params));
    }

    public static class Builder {
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder putParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /** Adds every entry of a map (callers build the body as a map). */
        public Builder putParam(Map<String, ?> map) {
            params.putAll(map);
            return this;
        }

        public RequestParam build() {
            return new RequestParam(new LinkedHashMap<>(params));
        }
    }
}
