/*
 * Base for a fusion-capable operator stage that is itself a ConditionalSubscriber and feeds a
 * ConditionalSubscriber downstream. onSubscribe receives the upstream and keeps it as a queue when
 * it offers one, and the stage then passes itself downstream. establishFusion agrees a mode with
 * that queue, fail ends the stream on an exception, and request and cancel pass straight through
 * to upstream.
 */
package flow;

import app.rx.Exceptions;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;
import org.reactivestreams.Subscription;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import io.reactivex.plugins.RxJavaPlugins;

public abstract class BasicFuseableSubscriber<T, R> implements ConditionalSubscriber<T>, QueueSubscription<R> {
    public final ConditionalSubscriber<? super R> downstream;
    public Subscription upstream;
    public QueueSubscription<T> queue;
    /**
     * Guards the terminal signals so that only the first reaches downstream. A repeated error is
     * sent to RxJavaPlugins.onError instead.
     */
    public boolean done;
    public int sourceMode;

    public BasicFuseableSubscriber(ConditionalSubscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    public void onStart() {
    }

    public boolean canSubscribeDownstream() {
        return true;
    }

    @Override
    public final boolean offer(R r) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof QueueSubscription) {
                this.queue = (QueueSubscription) s;
            }
            if (canSubscribeDownstream()) {
                // onStart waits until downstream has subscribed, so a fusion mode chosen during
                // that call is already stored in sourceMode.
                downstream.onSubscribe(this);
                onStart();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    public final void fail(Throwable t) {
        Exceptions.rethrowFatal(t);
        // Upstream is cancelled before the error is signalled, so it stops emitting first.
        upstream.cancel();
        onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    // Mode bit 4 marks a thread boundary; 0 means no fusion was established.
    public final int establishFusion(int mode) {
        QueueFuseable<T> qs = queue;
        // Example: mode 2 goes to the queue, and a non-zero answer such as 2 is stored in
        // sourceMode. Any mode with bit 4 set, such as 6, yields 0 without asking the queue.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusion(mode);
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }
}
