/*
 * Base for an operator stage between an upstream publisher and a downstream Subscriber that can
 * take part in queue fusion. onSubscribe stores the upstream and keeps it as a queue when it
 * offers one, then hands this stage downstream. Subclasses call establishFusion to agree a mode
 * with that queue and call fail to end the stream on an exception.
 */
package flow;

import app.rx.Exceptions;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.FlowableSubscriber;

public abstract class BasicFuseableConditionalSubscriber<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {
    public final Subscriber<? super R> downstream;
    public Subscription upstream;
    public QueueSubscription<T> queue;
    /**
     * Set by the first terminal signal. Later errors go to RxJavaPlugins.onError, and later
     * completions are dropped.
     */
    public boolean done;
    public int sourceMode;

    public BasicFuseableConditionalSubscriber(Subscriber<? super R> downstream) {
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
                // Downstream subscribes before onStart runs. Any fusion it requests during
                // onSubscribe has therefore already set sourceMode when a subclass's onStart looks
                // at it.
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
        // Example: mode 3 has bit 4 clear, so it is passed on, and if the queue answers 2,
        // sourceMode becomes 2 and 2 is returned. Mode 7 returns 0 without asking the queue.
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
        // queue is set only when upstream is a QueueSubscription, so clear and isEmpty need that
        // kind of upstream.
        queue.clear();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }
}
