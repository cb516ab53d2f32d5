/*
 * A mutable counter pair: count holds the remaining retries and is decremented by callers, and
 * limit is read as the maximum retries. Requests take their own copy through the copy constructor,
 * so presets like DEFAULT are not used up.
 */
package app.retry;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class RetryPolicy {
    public static final RetryPolicy DEFAULT;
    public static final RetryPolicy NONE;
    public static final RetryPolicy SHORT;
    public int count;
    public int limit;

    public RetryPolicy(int count, int limit) {
        this.count = count;
        this.limit = limit;
    }

    public RetryPolicy(RetryPolicy retryPolicy) {
        this.count = retryPolicy.count;
        this.limit = retryPolicy.limit;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getLimit() {
        return this.limit;
    }

    /**
     * Returns the value after decrementing, which can go below zero.
     */
    public final int decrementCount() {
        return --this.count;
    }

    static {
        AppMethodBeat.i(96503);
        DEFAULT = new RetryPolicy(0, 30);
        SHORT = new RetryPolicy(2, 15);
        new RetryPolicy(0, 10);
        // A null policy makes RetryableRequest report no retries at all.
        NONE = null;
        AppMethodBeat.o(96503);
    }
}
