package call;

import okhttp3.Call;

/** A request built by request.BodyRequestBuilder, ready to run: the OkHttp call for it. */
public final class RequestCall {
    public final Call call;

    public RequestCall(Call call) {
        this.call = call;
    }
}
