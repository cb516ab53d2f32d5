/*
 * Builds RxJava FlowableTransformers that show a dialog when a stream is subscribed and dismiss it
 * when the stream ends or is cancelled. withLoading delegates to withLoadingFlag with true, which
 * builds its dialog through DialogHelper; withDialog does the same with a dialog supplied by the
 * caller. Both transformers chain operators the same way: the source does its work on an io
 * thread, while the subscribe callback and the emissions run on the main thread. The dialog is
 * captured when the transformer is built, so every stream that uses one transformer shares the
 * same dialog instance.
 */
package app.im.status;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import ui.dialog.DialogHelper;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class DialogTransformers {
    /**
     * Shorthand for withLoadingFlag with the flag set to true.
     */
    public static <T> FlowableTransformer<T, T> withLoading(@NonNull Context context) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{context}, null, true, 433, 0);
        if (result.isSupported) {
            return (FlowableTransformer) result.result;
        }
        AppMethodBeat.i(124213);
        FlowableTransformer withLoadingFlag = withLoadingFlag(context, true);
        AppMethodBeat.o(124213);
        return withLoadingFlag;
    }

    /**
     * The boolean is passed unchanged to DialogHelper.createDialogCancelable; a null dialog is
     * tolerated because the show and dismiss callbacks both check for it.
     */
    public static <T> FlowableTransformer<T, T> withLoadingFlag(@NonNull final Context context, boolean z) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{context, new Boolean(z)}, null, true, 433, 1);
        if (result.isSupported) {
            return (FlowableTransformer) result.result;
        }
        AppMethodBeat.i(124216);
        // Created once here, not per subscription, so applying this transformer to two streams at
        // once makes them show and dismiss the same dialog.
        final Dialog createDialogCancelable = DialogHelper.createDialogCancelable(context, z);
        FlowableTransformer<T, T> transformer = upstream -> {
            PatchResult lambdaResult = PatchDispatcher.dispatch(new Object[]{createDialogCancelable, upstream}, null, true, 433, 19);
            if (lambdaResult.isSupported) {
                return (Publisher) lambdaResult.result;
            }
            AppMethodBeat.i(124252);
            // The outer subscribeOn(mainThread) makes subscription, and therefore the
            // doOnSubscribe show, happen on the main thread; the inner subscribeOn(io) moves the
            // source's own subscription to an io thread; observeOn delivers items and terminal
            // events on the main thread.
            Flowable<T> scheduled = upstream.subscribeOn(Schedulers.io()).doOnSubscribe(it -> {
                if (PatchDispatcher.dispatch(new Object[]{createDialogCancelable, it}, null, true, 433, 21).isSupported) {
                    return;
                }
                AppMethodBeat.i(124258);
                if (Looper.myLooper() == Looper.getMainLooper() && createDialogCancelable != null) {
                    createDialogCancelable.show();
                }
                AppMethodBeat.o(124258);
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                if (PatchDispatcher.dispatch(new Object[]{createDialogCancelable}, null, true, 433, 20).isSupported) {
                    return;
                }
                AppMethodBeat.i(124255);
                // doFinally runs after completion, error or cancellation; terminal events arrive
                // on the main thread, but a cancellation from another thread fails this Looper
                // check and leaves the dialog showing.
                if (Looper.myLooper() == Looper.getMainLooper() && createDialogCancelable != null) {
                    createDialogCancelable.dismiss();
                }
                AppMethodBeat.o(124255);
            });
            AppMethodBeat.o(124252);
            return scheduled;
        };
        AppMethodBeat.o(124216);
        return transformer;
    }

    /**
     * Same chain as withLoadingFlag, but the caller owns the dialog; it may be null, in which case
     * nothing is shown.
     */
    public static <T> FlowableTransformer<T, T> withDialog(final Dialog dialog) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{dialog}, null, true, 433, 2);
        if (result.isSupported) {
            return (FlowableTransformer) result.result;
        }
        AppMethodBeat.i(124218);
        FlowableTransformer<T, T> transformer = upstream -> {
            PatchResult lambdaResult = PatchDispatcher.dispatch(new Object[]{dialog, upstream}, null, true, 433, 16);
            if (lambdaResult.isSupported) {
                return (Publisher) lambdaResult.result;
            }
            AppMethodBeat.i(124246);
            // Show happens on subscribe and dismiss in doFinally, each only when running on the
            // main Looper.
            Flowable<T> scheduled = upstream.subscribeOn(Schedulers.io()).doOnSubscribe(it -> {
                if (PatchDispatcher.dispatch(new Object[]{dialog, it}, null, true, 433, 18).isSupported) {
                    return;
                }
                AppMethodBeat.i(124251);
                if (Looper.myLooper() == Looper.getMainLooper() && dialog != null) {
                    dialog.show();
                }
                AppMethodBeat.o(124251);
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                if (PatchDispatcher.dispatch(new Object[]{dialog}, null, true, 433, 17).isSupported) {
                    return;
                }
                AppMethodBeat.i(124249);
                if (Looper.myLooper() == Looper.getMainLooper() && dialog != null) {
                    dialog.dismiss();
                }
                AppMethodBeat.o(124249);
            });
            AppMethodBeat.o(124246);
            return scheduled;
        };
        AppMethodBeat.o(124218);
        return transformer;
    }
}
