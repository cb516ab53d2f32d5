/*
 * Retry request built from a MessageBase that keeps the same session map reference. unregister()
 * puts 1 under key 13 into that shared map before delegating to the superclass, so holders of the
 * original message see the change. Results passed to onResult are ignored.
 */
package chat.packet;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.event.BaseEvent;
import app.retry.ChannelRetryRequest;
import app.retry.RetryPolicy;
import app.sparse.SparseStringMap;

public final class SessionRetryRequest extends ChannelRetryRequest {

    public SparseStringMap session;

    public SessionRetryRequest(MessageBase request, RetryPolicy retryPolicy) {
        super(request, retryPolicy);
        AppMethodBeat.i(93275);
        session = request.getSession();
        AppMethodBeat.o(93275);
    }

    @Override
    public final void onResult(BaseEvent result) {
    }

    @Override
    public final boolean unregister() {
        AppMethodBeat.i(93276);
        session.putInt(13, 1);
        boolean success = super.unregister();
        AppMethodBeat.o(93276);
        return success;
    }

}
