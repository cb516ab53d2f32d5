/*
 * Builds RxJava Flowable transformers that show a progress dialog while a stream runs and dismiss
 * it when the stream ends. The dialog is created once, through DialogHelper, when the transformer
 * is made. That one dialog is shared by every Flowable the transformer is applied to.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.fragments.FragmentUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DialogTransformers {
  public static <T> FlowableTransformer<T, T> loadingTransformer(@NonNull final Context context) {
    AppMethodBeat.i(47488);
    FlowableTransformer<T, T> transformer = loadingTransformerCancelable(context, true);
    AppMethodBeat.o(47488);
    return transformer;
  }

  public static <T> FlowableTransformer<T, T> loadingTransformerCancelable(
      @NonNull final Context context, boolean cancelable) {
    AppMethodBeat.i(47492);
    // No dialog is built if FragmentUtils reports the activity as finished; the transformer then
    // only switches threads.
    final Dialog dialog =
        FragmentUtils.isActivityFinished(context)
            ? null
            : DialogHelper.createDialogCancelable(context, cancelable);
    FlowableTransformer<T, T> transformer =
        upstream -> {
          AppMethodBeat.i(47533);
          // The first subscribeOn runs the upstream subscription on the io scheduler; the later
          // subscribeOn(mainThread) makes doOnSubscribe run on the main thread, where the dialog
          // is shown.
          Flowable<T> observable2 =
              upstream
                  .subscribeOn(Schedulers.io())
                  .doOnSubscribe(
                      disposable -> {
                        AppMethodBeat.i(47537);
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                          if (dialog != null) dialog.show();
                        }
                        AppMethodBeat.o(47537);
                      })
                  .subscribeOn(AndroidSchedulers.mainThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .doFinally(
                      () -> {
                        AppMethodBeat.i(47535);
                        // Dismissal happens only when doFinally runs on the main thread; after
                        // observeOn(mainThread) that covers completion and error, while a cancel
                        // from another thread skips it.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                          if (dialog != null) dialog.dismiss();
                        }
                        AppMethodBeat.o(47535);
                      });
          AppMethodBeat.o(47533);
          return observable2;
        };
    AppMethodBeat.o(47492);
    return transformer;
  }
}
