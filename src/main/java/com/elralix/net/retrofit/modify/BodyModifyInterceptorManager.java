/*
 * nextRequestModify stores key-value edits under a URL path in a static map that every instance
 * shares. Each request with a body takes, and removes, the edits stored for its exact encoded
 * path. The body is read as JSON, with an empty body treated as an empty object, and the edits are
 * added as string properties. The request is then sent with the rebuilt body and the same content
 * type. If the body is not valid JSON, the edits are stored again for a later request. If the body
 * is JSON but not an object, the edits are lost.
 */
package com.elralix.net.retrofit.modify;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * One-shot edits of a request body: the next JSON request to a path gets the registered key and
 * value added, then the edit is gone.
 */
public class BodyModifyInterceptorManager implements Interceptor {

    private static final Map<String, Map<String, String>> pending = new ConcurrentHashMap<>();

    public static void nextRequestModify(String path, String key, String value) {
        // A second edit with the same key on the same path, made before any request takes them,
        // replaces the first value.
        pending.computeIfAbsent(path, p -> new ConcurrentHashMap<>()).put(key, value);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        // Removing the edits before use means only one request gets them, even when several run at
        // once; a request without a body leaves them stored.
        Map<String, String> edits = body == null ? null : pending.remove(request.url().encodedPath());
        if (edits == null) {
            return chain.proceed(request);
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String text = buffer.readUtf8();
        JsonElement json;
        try {
            json = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        } catch (JsonParseException e) {
            // putIfAbsent keeps any value registered in the meantime instead of the older one
            // being restored.
            edits.forEach((k, v) -> pending.computeIfAbsent(request.url().encodedPath(), p -> new ConcurrentHashMap<>()).putIfAbsent(k, v));
            return chain.proceed(request);
        }
        if (!json.isJsonObject()) {
            return chain.proceed(request);
        }
        for (Map.Entry<String, String> edit : edits.entrySet()) {
            // addProperty replaces a key the body already has; the value is always sent as a JSON
            // string.
            json.getAsJsonObject().addProperty(edit.getKey(), edit.getValue());
        }
        RequestBody edited = RequestBody.create(body.contentType(), json.toString());
        return chain.proceed(request.newBuilder().method(request.method(), edited).build());
    }
}
