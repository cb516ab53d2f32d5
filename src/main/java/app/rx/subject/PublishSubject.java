/*
 * A hot subject that forwards each onNext, onError and onComplete it receives to the subscribers
 * registered at that moment, without replaying past items. Subscribers live in an array held by an
 * AtomicReference and replaced by compare-and-set copies in add and remove. The terminated
 * sentinel marks that a terminal event has been sent; after that, add refuses new subscribers and
 * subscribeActual hands them the stored error or completion directly. Each PublishSubscriber is an
 * AtomicBoolean disposed flag that unregisters itself once and then stops receiving events.
 */
package app.rx.subject;

import com.bx.soraka.trace.core.AppMethodBeat;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.rx.core.ActionController;
import app.rx.disposables.Disposable;
import app.rx.internal.Preconditions;
import app.rx.plugins.RxJavaPlugins;

public final class PublishSubject<T> extends Subject<T> {
    /**
     * terminated and empty are distinct zero-length arrays compared by identity, so an empty
     * subscriber list is never mistaken for the terminated state.
     */
    public static final PublishSubject.PublishSubscriber[] terminated = new PublishSubject.PublishSubscriber[0];
    public static final PublishSubject.PublishSubscriber[] empty = new PublishSubject.PublishSubscriber[0];
    public final AtomicReference<PublishSubject.PublishSubscriber<T>[]> subscribers;
    /**
     * Set by onError before the array is swapped to terminated. subscribeActual reads it to choose
     * between onError and onComplete for late subscribers.
     */
    public Throwable error;

    @CheckReturnValue
    @NonNull
    public static <T> PublishSubject<T> create() {
        AppMethodBeat.i(87270);
        PublishSubject<T> publishSubject = new PublishSubject<>();
        AppMethodBeat.o(87270);
        return publishSubject;
    }

    public PublishSubject() {
        AppMethodBeat.i(87271);
        this.subscribers = new AtomicReference(empty);
        AppMethodBeat.o(87271);
    }

    @Override
    public void subscribeActual(ActionController<? super T> s) {
        AppMethodBeat.i(87272);
        PublishSubject.PublishSubscriber<T> ps = new PublishSubject.PublishSubscriber(s, this);
        // onSubscribe runs before registration, so the subscriber can dispose at once. If it does,
        // dispose finds nothing to remove, so remove is called again after add succeeds.
        s.onSubscribe(ps);
        if (this.add(ps)) {
            if (ps.isDisposed()) {
                this.remove(ps);
            }
        } else {
            Throwable ex = this.error;
            if (ex != null) {
                s.onError(ex);
            } else {
                s.onComplete();
            }
        }

        AppMethodBeat.o(87272);
    }

    public boolean add(PublishSubject.PublishSubscriber<T> ps) {
        AppMethodBeat.i(87273);
        PublishSubject.PublishSubscriber[] a;
        PublishSubject.PublishSubscriber[] b;
        // Copy-on-write retry loop. For a current array of 2 subscribers, a new array of 3 is
        // built with ps at index 2. The loop repeats if another thread changed the reference in
        // the meantime.
        do {
            a = (PublishSubject.PublishSubscriber[]) this.subscribers.get();
            if (a == terminated) {
                AppMethodBeat.o(87273);
                return false;
            }

            int n = a.length;
            b = new PublishSubject.PublishSubscriber[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;
        } while (!this.subscribers.compareAndSet(a, b));

        AppMethodBeat.o(87273);
        return true;
    }

    public void remove(PublishSubject.PublishSubscriber<T> ps) {
        AppMethodBeat.i(87274);
    label:

        while (true) {
            PublishSubject.PublishSubscriber[] a;
            while (true) {
                a = (PublishSubject.PublishSubscriber[]) this.subscribers.get();
                // There is nothing to remove once terminated or empty. The shared empty array is
                // reused when the last subscriber leaves, so this identity test keeps working.
                if (a == terminated || a == empty) {
                    AppMethodBeat.o(87274);
                    return;
                }

                int n = a.length;
                int j = -1;

                for (int i = 0; i < n; ++i) {
                    if (a[i] == ps) {
                        j = i;
                        break;
                    }
                }

                // A subscriber that is not in the array, such as one already removed, leaves the
                // state unchanged.
                if (j < 0) {
                    AppMethodBeat.o(87274);
                    return;
                }

                PublishSubject.PublishSubscriber[] b;
                if (n == 1) {
                    b = empty;
                } else {
                    b = new PublishSubject.PublishSubscriber[n - 1];
                    // With n = 3 and j = 1, a[0] is copied to b[0] and a[2] to b[1], dropping only
                    // the matched entry.
                    System.arraycopy(a, 0, b, 0, j);
                    System.arraycopy(a, j + 1, b, j, n - j - 1);
                }

                // A failed compare-and-set restarts the inner loop with a fresh snapshot. Success
                // exits both loops through the label.
                if (this.subscribers.compareAndSet(a, b)) {
                    break label;
                }
            }
        }

        AppMethodBeat.o(87274);
    }

    @Override
    public void onSubscribe(Disposable s) {
        AppMethodBeat.i(87275);
        // Once terminated, an upstream disposable is disposed at once, because no further events
        // will be forwarded.
        if (this.subscribers.get() == terminated) {
            s.dispose();
        }

        AppMethodBeat.o(87275);
    }

    @Override
    public void onNext(T t) {
        AppMethodBeat.i(87276);
        Preconditions.checkNotNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Iterates a snapshot, so subscribers added during delivery miss this item. Disposed ones
        // are skipped by their own flag check.
        PublishSubject.PublishSubscriber[] current = (PublishSubject.PublishSubscriber[]) this.subscribers.get();
        int count = current.length;

        for (int i = 0; i < count; ++i) {
            PublishSubject.PublishSubscriber<T> s = current[i];
            s.emitNext(t);
        }

        AppMethodBeat.o(87276);
    }

    @Override
    public void onError(Throwable t) {
        AppMethodBeat.i(87277);
        Preconditions.checkNotNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        // An error arriving after termination is delivered to no subscriber and goes to
        // RxJavaPlugins.onError instead.
        if (this.subscribers.get() == terminated) {
            RxJavaPlugins.onError(t);
            AppMethodBeat.o(87277);
        } else {
            this.error = t;
            // getAndSet hands the live array to only one caller. A racing onError or onComplete
            // gets the zero-length terminated array and emits nothing.
            PublishSubject.PublishSubscriber[] current = (PublishSubject.PublishSubscriber[]) this.subscribers.getAndSet(terminated);
            int count = current.length;

            for (int i = 0; i < count; ++i) {
                PublishSubject.PublishSubscriber<T> s = current[i];
                s.emitError(t);
            }

            AppMethodBeat.o(87277);
        }
    }

    @Override
    public void onComplete() {
        AppMethodBeat.i(87279);
        if (this.subscribers.get() == terminated) {
            AppMethodBeat.o(87279);
        } else {
            PublishSubject.PublishSubscriber[] current = (PublishSubject.PublishSubscriber[]) this.subscribers.getAndSet(terminated);
            int count = current.length;

            for (int i = 0; i < count; ++i) {
                PublishSubject.PublishSubscriber<T> s = current[i];
                s.emitComplete();
            }

            AppMethodBeat.o(87279);
        }
    }

    public static final class PublishSubscriber<T> extends AtomicBoolean implements Disposable {
        private static final long serialVersionUID = 3562861878281475070L;
        public final ActionController<? super T> actual;
        public final PublishSubject<T> parent;

        public PublishSubscriber(ActionController<? super T> actual, PublishSubject<T> parent) {
            this.actual = actual;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            AppMethodBeat.i(87268);
            // The flag flips from false to true only once, so remove runs at most once per
            // subscriber, even with concurrent dispose calls.
            if (this.compareAndSet(false, true)) {
                this.parent.remove(this);
            }

            AppMethodBeat.o(87268);
        }

        @Override
        public boolean isDisposed() {
            AppMethodBeat.i(87269);
            boolean bool = this.get();
            AppMethodBeat.o(87269);
            return bool;
        }

        public void emitNext(T value) {
            AppMethodBeat.i(87265);
            if (!this.get()) {
                this.actual.onNext(value);
            }

            AppMethodBeat.o(87265);
        }

        public void emitError(Throwable e) {
            AppMethodBeat.i(87266);
            // A disposed subscriber does not receive the error; it goes to RxJavaPlugins.onError
            // instead. emitNext and emitComplete simply drop their events in that case.
            if (this.get()) {
                RxJavaPlugins.onError(e);
            } else {
                this.actual.onError(e);
            }

            AppMethodBeat.o(87266);
        }

        public void emitComplete() {
            AppMethodBeat.i(87267);
            if (!this.get()) {
                this.actual.onComplete();
            }

            AppMethodBeat.o(87267);
        }
    }
}
