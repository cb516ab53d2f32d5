/*
 * Collects a byte body and media type on top of the shared url, tag, params, headers and timeout.
 * build passes all seven to a RealCallBuilder to produce a RequestCall. It first calls
 * PatchDispatcher.dispatch and returns that result when isSupported is set.
 */
package request;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import okhttp3.MediaType;

import call.RequestCall;
import call.RealCallBuilder;

/**
 * BodyRequest的构造类
 */
public class BodyRequestBuilder extends BaseRequestBuilder<BodyRequestBuilder> {
    public byte[] body;
    public MediaType mediaType;

    public RequestCall build() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 8342, 0);
        if (patchResult.isSupported) {
            return (RequestCall) patchResult.result;
        }
        AppMethodBeat.i(143034);
        // Fields never set reach RealCallBuilder unchanged: null for body, mediaType, headers,
        // params and tag, and 0 for timeout.
        RequestCall call2 = new RealCallBuilder(url, tag, params, headers, body, mediaType, timeout).build();
        AppMethodBeat.o(143034);
        return call2;
    }

    public BodyRequestBuilder setBody(byte[] body) {
        this.body = body;
        return this;
    }

    public BodyRequestBuilder setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

}
