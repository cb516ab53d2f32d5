/*
 * Builds a request with BodyRequestBuilder and inspects the OkHttp Request held by its call
 * without executing it. Port 1 on the loopback address is never contacted.
 */
package request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.Request;
import okio.Buffer;

public class BodyRequestBuilderTest {
    @Test
    public void aBodyRequestIsAPostWithItsHeadersParamsAndBytes() throws Exception {
        BodyRequestBuilder builder = new BodyRequestBuilder()
                .setUrl("http://127.0.0.1:1/report")
                .addHeader("X-Trace", "t1")
                .setBody("{\"a\":1}".getBytes())
                .setMediaType(MediaType.parse("application/json"));
        // params is set directly on the field, and its entries end up as query parameters on the
        // url rather than in the body.
        builder.params = new LinkedHashMap<>();
        builder.params.put("uid", "42");

        Request request = builder.build().call.request();

        assertEquals("POST", request.method());
        assertEquals("42", request.url().queryParameter("uid"));
        assertEquals("t1", request.header("X-Trace"));
        Buffer sent = new Buffer();
        // writeTo copies the body bytes into an okio Buffer so they can be read back as UTF-8.
        request.body().writeTo(sent);
        assertEquals("{\"a\":1}", sent.readUtf8());
        assertEquals("application/json", request.body().contentType().toString());
    }
}
