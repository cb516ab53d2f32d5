/*
 * Downloads a URL to a local file through Glide, wrapped in an RxJava Observable. The blocking
 * fetch runs on the io scheduler, and the File or the error reaches the caller's consumers on the
 * Android main thread. getInstance gives a lazily created singleton, using double-checked locking
 * on the volatile instance field. download keeps no state of its own between calls.
 */
package app.util2;

import app.meta.ScreenUtils;

import android.annotation.SuppressLint;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.environment.EnvironmentService;

import java.io.File;
import java.util.HashSet;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 下载逻辑都交给 Glide 来实现
 */
@Deprecated
public class FileDownloader {

    public static volatile FileDownloader instance = null;

    public FileDownloader() {
        AppMethodBeat.i(60422);
        new HashSet<>();
        ScreenUtils.dpToPx(3.0F);
        ScreenUtils.dpToPx(4.0F);
        AppMethodBeat.o(60422);
    }

    public static FileDownloader getInstance() {
        AppMethodBeat.i(60418);
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }

        FileDownloader result = instance;
        AppMethodBeat.o(60418);
        return result;
    }

    @SuppressLint("CheckResult")
    public void download(String downloadUrl, Consumer<File> onSuccess, Consumer<Throwable> onError) {
        AppMethodBeat.i(60480);
        Observable.<File>create((emitter) -> {
            AppMethodBeat.i(60523);
            try {
                if (!emitter.isDisposed()) {
                    // submit(...).get() blocks until Glide has the file, which is why this runs
                    // under subscribeOn(io); Integer.MIN_VALUE for both sizes is Glide's request
                    // for the original size.
                    emitter.onNext(com.bumptech.glide.Glide.with(EnvironmentService.getInstance().getContext()).asFile().load(downloadUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get());
                    emitter.onComplete();
                }
            } catch (Exception e) {
                // Failures from the Glide fetch, such as an interrupted or failed get(), go to the
                // caller's onError consumer on the main thread.
                emitter.onError(e);
            }
            AppMethodBeat.o(60523);
        }).compose(this.<File>getThreadTransformer()).subscribe(onSuccess, onError);
        AppMethodBeat.o(60480);
    }

    public final <T> ObservableTransformer<T, T> getThreadTransformer() {
        AppMethodBeat.i(60482);
        ObservableTransformer transformer = (upstream) -> {
            AppMethodBeat.i(60522);
            Observable result = upstream.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            AppMethodBeat.o(60522);
            return result;
        };
        AppMethodBeat.o(60482);
        return transformer;
    }
}
