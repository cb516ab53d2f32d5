/*
 * Wraps a Flowable so that a loading dialog shows while it runs. Upstream work is subscribed on
 * the io scheduler and results arrive on the main thread. The dialog is shown on subscribe and
 * dismissed when the stream completes, errors or is cancelled.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoadingTransformer {

    public static <T> FlowableTransformer<T, T> showLoading(@NonNull Context context) {
        AppMethodBeat.i(53323);
        FlowableTransformer  transformer = showLoading(context, true);
        AppMethodBeat.o(53323);
        return transformer;
    }

    public static <T> FlowableTransformer<T, T> showLoading(@NonNull Context context, boolean isCancelable) {
        AppMethodBeat.i(53324);
        // The dialog is created once per showLoading call, when the transformer is made, so every
        // Flowable composed with that same transformer shares it.
        final Dialog dialog = DialogFactory.createDialog(context, isCancelable);
        FlowableTransformer transformer = (FlowableTransformer) (upstream) -> {
            AppMethodBeat.i(53327);
            Flowable result = upstream.subscribeOn(Schedulers.io()).doOnSubscribe((disposable) -> {
                AppMethodBeat.i(53331);
                if (Looper.myLooper() == Looper.getMainLooper() && dialog != null) {
                    dialog.show();
                }
                AppMethodBeat.o(53331);
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                AppMethodBeat.i(53329);
                if (Looper.myLooper() == Looper.getMainLooper() && dialog != null) {
                    dialog.dismiss();
                }
                AppMethodBeat.o(53329);
            });
            AppMethodBeat.o(53327);
            return result;
        };
        AppMethodBeat.o(53324);
        return transformer;
    }
}
