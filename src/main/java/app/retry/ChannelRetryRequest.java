/*
 * A retryable request bound to one fixed PacketValue channel.
 */
package app.retry;

import event.BaseEvent;
import net.value.PacketValue;

public class ChannelRetryRequest extends RetryableRequest {
    public final PacketValue channel;

    /**
     * Results are ignored here; subclasses override this to act on them.
     */
    @Override
    public void onResult(BaseEvent baseEvent) {
    }

    public ChannelRetryRequest(PacketValue packetValue, RetryPolicy retryPolicy) {
        super(retryPolicy);
        this.channel = packetValue;
    }

    @Override
    public final PacketValue getChannel() {
        return this.channel;
    }
}
