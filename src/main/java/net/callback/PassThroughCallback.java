/*
 * Parses by returning the raw OkHttp Response unchanged, after calling the overridable passThrough
 * hook, whose return value is ignored.
 */
package net.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class PassThroughCallback extends ResponseCallback {
    @Override
    public Object parseResponse(Response response, int id) throws Exception {
        passThrough(response, id);
        return response;
    }

    public Response passThrough(Response response, int id) throws IOException {
        return response;
    }
}
