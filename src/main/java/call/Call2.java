package call;

import okhttp3.Call;

/** A request built by request.BodyRequestBuilder, ready to run: the OkHttp call for it. */
public final class Call2 {
    public final Call call;

    public Call2(Call call) {
        this.call = call;
    }
}
