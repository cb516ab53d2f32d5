/*
 * Base for requests that are resent through ChatRouter under a private copy of a RetryPolicy.
 * retryOrFinish and forceRetry each spend one count. They then either resend through unregister,
 * which resets the channel header and passes this to ChatRouter.send, or post a 408 ErrorEvent. A
 * null policy disables retrying.
 */
package app.retry;

import chat.ChatRouter;
import event.BaseEvent;
import net.value.PacketValue;

public abstract class RetryableRequest {
    public final RetryPolicy policy;
    /**
     * forceRetry sets this when it uses the last count; the next retryOrFinish then posts 408.
     */
    public boolean stopped = false;

    public abstract PacketValue getChannel();

    public abstract void onResult(BaseEvent baseEvent);

    public RetryableRequest(RetryPolicy retryPolicy) {
        RetryPolicy copy;
        if (retryPolicy == null) {
            copy = null;
        } else {
            copy = new RetryPolicy(retryPolicy);
        }
        this.policy = copy;
    }

    public final void sendError(short s) {
        ChatRouter.getInstance().post(BaseEvent.ErrorEvent.create(getChannel().getHeader(), s));
    }

    public final boolean hasRetriesLeft() {
        if (this.policy == null || this.policy.getCount() <= 0) {
            return false;
        }
        return true;
    }

    public final int getMaxRetries() {
        if (this.policy != null) {
            return this.policy.getLimit();
        }
        return 0;
    }

    // Reports a timeout (408) once the retries are used up or the request was stopped.
    public final boolean retryOrFinish() {
        if (this.policy == null) {
            return false;
        }
        // Count 2 becomes 1 and the request is resent. Count 0 becomes -1 and 408 is posted. Count
        // -1 becomes -2 and the method returns false with no event.
        int decrementCount = this.policy.decrementCount();
        if (decrementCount == -1 || this.stopped) {
            sendError((short) 408);
        } else if (decrementCount >= -1) {
            return unregister();
        } else {
            return false;
        }
        return false;
    }

    public boolean unregister() {
        getChannel().getHeader().reset();
        ChatRouter.getInstance().send(this);
        return true;
    }

    public final boolean forceRetry() {
        if (this.policy == null || this.policy.decrementCount() < -1) {
            return false;
        }
        // For example, count 0 drops to -1, so this retry is the last.
        this.stopped = this.policy.getCount() == -1;
        return unregister();
    }
}
