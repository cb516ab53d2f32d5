/*
 * Wraps a Flowable so that a loading dialog from LoadingDialogs appears when the transformer is
 * applied and closes when the upstream emits, fails or completes. apply shows the dialog and
 * returns a Flowable.create stream whose emitter subscribes to the upstream, and events pass
 * through unchanged. The dialog, the upstream Subscription and the context are instance fields
 * shared by apply, the cancel listener and the subscriber, so one instance tracks a single dialog
 * at a time.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import app.loading.LoadingDialogs;

import com.bx.soraka.trace.core.AppMethodBeat;

import io.reactivex.BackpressureStrategy;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableSubscriber;
import io.reactivex.FlowableTransformer;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

/**
 * Shows a loading dialog while the upstream runs and dismisses it on the first terminal or next event.
 */
public class DialogTransformer<T> implements FlowableTransformer<T, T> {

    /**
     * Besides allowing cancellation, this flag gates both showing and dismissing the dialog, and
     * when it is false no dialog is created.
     */
    public final boolean cancelable;
    public Context context;
    public Dialog dialog;
    public String message = "";
    public Subscription subscription;

    public DialogTransformer(Activity context, String message) {
        this.context = context;
        this.message = message;
        this.cancelable = true;
    }

    public DialogTransformer(Activity context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
    }

    public DialogTransformer(Activity context) {
        this.context = context;
        this.cancelable = true;
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        AppMethodBeat.i(52793);
        // A finishing or destroyed activity gets no dialog, and the field keeps its previous
        // value, which is null on a fresh instance.
        if (isContextAlive() && cancelable) {
            dialog = LoadingDialogs.show(context, message);
        }
        if (dialog != null) {
            // Cancelling the dialog cancels the upstream subscription, but only if onSubscribe has
            // already stored one.
            dialog.setOnCancelListener(dialog -> onCancel(upstream, dialog));
        }
        // The upstream is subscribed only when the returned Flowable is subscribed, and BUFFER
        // queues items the downstream has not yet requested.
        final Flowable downStream = Flowable.create(emitter -> subscribeWithDialog(upstream, emitter), BackpressureStrategy.BUFFER);
        AppMethodBeat.o(52793);
        return downStream;
    }

    private void onCancel(Flowable<T> upStream, DialogInterface dialog) {
        AppMethodBeat.i(52800);
        upStream.unsubscribeOn(Schedulers.io());
        if (subscription != null) {
            subscription.cancel();
        }
        AppMethodBeat.o(52800);
    }

    private void subscribeWithDialog(Flowable<T> upStream, FlowableEmitter emitter) throws Exception {
        AppMethodBeat.i(52798);
        upStream.subscribe(new FlowableSubscriber<T>() {
            @Override
            public void onSubscribe(Subscription s) {
                AppMethodBeat.i(52774);
                subscription = s;
                // Linking the emitter to s makes a downstream cancel reach the upstream.
                // Requesting Long.MAX_VALUE leaves flow control to the BUFFER emitter.
                emitter.setCancellable(s::cancel);
                s.request(Long.MAX_VALUE);
                AppMethodBeat.o(52774);
            }

            @Override
            public void onNext(T t) {
                AppMethodBeat.i(52776);
                if (cancelable && dialog != null && dialog.isShowing() && isContextAlive()) {
                    dialog.dismiss();
                    dialog = null;
                }
                // Clearing context makes isContextAlive false from here on, so only the first
                // event can dismiss the dialog, and the activity is no longer referenced.
                context = null;
                emitter.onNext(t);
                AppMethodBeat.o(52776);
            }

            @Override
            public void onError(Throwable t) {
                AppMethodBeat.i(52777);
                if (cancelable && dialog != null && dialog.isShowing() && isContextAlive()) {
                    dialog.dismiss();
                    dialog = null;
                }
                context = null;
                emitter.onError(t);
                AppMethodBeat.o(52777);
            }

            @Override
            public void onComplete() {
                AppMethodBeat.i(52779);
                // Unlike onNext and onError, this path dismisses the dialog without checking
                // isShowing.
                if (cancelable && dialog != null && isContextAlive()) {
                    dialog.dismiss();
                    dialog = null;
                }
                context = null;
                emitter.onComplete();
                AppMethodBeat.o(52779);
            }
        });
        AppMethodBeat.o(52798);
    }

    public final boolean isContextAlive() {
        AppMethodBeat.i(52795);
        // Any context that is not an Activity, including null, counts as not alive.
        boolean result = context instanceof Activity
                && !((Activity) context).isFinishing() &&
                !((Activity) context).isDestroyed();
        AppMethodBeat.o(52795);
        return result;
    }
}
