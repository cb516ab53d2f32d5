/*
 * Builds an OkHttp call from a url, optional query params, headers and body. All calls use one
 * shared client unless a positive timeout asks for a derived one.
 */
package call;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Turns what a request builder holds into a call: params go on the url's query, headers as given,
 * a body (with its media type) makes it a POST, else a GET; timeout (ms) applies when above 0.
 */
public final class RealCallBuilder {
    /**
     * Shared by every call so that they reuse its connection pool. Clients made with newBuilder
     * share that pool too.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final Object tag;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final byte[] body;
    private final MediaType mediaType;
    private final int timeout;

    public RealCallBuilder(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                           byte[] body, MediaType mediaType, int timeout) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.body = body;
        this.mediaType = mediaType;
        this.timeout = timeout;
    }

    public RequestCall build() {
        // HttpUrl.get throws IllegalArgumentException when the url is not a valid http or https
        // url. Any query already in the url is kept, and params are appended after it.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build()).tag(tag);
        if (headers != null) {
            // Replaces all headers on the builder with this map at once.
            request.headers(Headers.of(headers));
        }
        if (body != null) {
            // A null mediaType gives a body with no Content-Type.
            request.post(RequestBody.create(mediaType, body));
        }
        OkHttpClient client = CLIENT;
        // A timeout of 5000 sets connect, read and write to 5 s each. A value of 0 or below keeps
        // the shared client's own timeouts.
        if (timeout > 0) {
            client = CLIENT.newBuilder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        return new RequestCall(client.newCall(request.build()));
    }
}
