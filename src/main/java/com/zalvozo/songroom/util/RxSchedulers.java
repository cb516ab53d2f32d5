/*
 * Builds RxJava transformers that run upstream work on the io scheduler and deliver results on the
 * Android main thread, plus one transformer that reports loading state to a callback. Callers
 * apply them with compose(). Every factory except ioToMain() builds a new lambda on each call;
 * ioToMain() returns one shared instance cast to the caller's type. Only transformer() and
 * ObservableTransformer() also move disposal to io.
 */
package com.zalvozo.songroom.util;

import android.os.Looper;

import com.bx.soraka.trace.core.AppMethodBeat;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * The lambda only changes schedulers and never reads element values, so the single instance
     * works for every element type through the cast in ioToMain().
     */
    private static final FlowableTransformer<?, ?> ioToMain;

    static {
        AppMethodBeat.i(23833);
        ioToMain = (FlowableTransformer<Object, Object>) upstream -> {
            AppMethodBeat.i(23830);
            Flowable<Object> e = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            AppMethodBeat.o(23830);
            return e;
        };
        AppMethodBeat.o(23833);
    }

    public static <T> ObservableTransformer<T, T> ObservableTransformer() {
        AppMethodBeat.i(23810);
        ObservableTransformer<T, T> transformer = upstream -> {
            AppMethodBeat.i(23826);
            // Subscription and disposal both run on Schedulers.io(). Results are delivered on AndroidSchedulers.mainThread(). A
            // new transformer is built on each call.
            Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            AppMethodBeat.o(23826);
            return observable;
        };
        AppMethodBeat.o(23810);
        return transformer;
    }

    public static <T> FlowableTransformer<T, T> ioToMain() {
        return (FlowableTransformer<T, T>) ioToMain;
    }

    private static boolean isMainThread() {
        AppMethodBeat.i(23807);
        // True only on the thread that owns the main Looper. A thread with no Looper gets null and
        // fails the check.
        boolean z = Looper.myLooper() == Looper.getMainLooper();
        AppMethodBeat.o(23807);
        return z;
    }

    public static <T> FlowableTransformer<T, T> rxStateLayout(final StateLayoutCallback callback) {
        AppMethodBeat.i(23814);
        FlowableTransformer<T, T> transformer = upstream -> {
            AppMethodBeat.i(23817);
            // On an error, doOnTerminate runs before doOnError, so the callback gets onNormal and
            // then onError; cancellation fires neither. Each call is skipped when its signal
            // arrives off the main thread, so its position relative to observeOn and subscribeOn
            // decides whether it reports.
            Flowable<T> e = upstream.doOnSubscribe(subscription -> {
                AppMethodBeat.i(23822);
                if (callback != null && isMainThread()) {
                    callback.onLoading();
                }
                AppMethodBeat.o(23822);
            }).doOnTerminate(() -> {
                AppMethodBeat.i(23821);
                if (callback != null && isMainThread()) {
                    callback.onNormal();
                }
                AppMethodBeat.o(23821);
            }).doOnError(throwable -> {
                AppMethodBeat.i(23818);
                if (callback != null && isMainThread()) {
                    callback.onError();
                }
                AppMethodBeat.o(23818);
            });
            AppMethodBeat.o(23817);
            return e;
        };
        AppMethodBeat.o(23814);
        return transformer;
    }

    public static <T> SingleTransformer<T, T> singleTransformer() {
        AppMethodBeat.i(23812);
        // Single version of ioToMain, with no unsubscribeOn step.
        SingleTransformer<T, T> instance = upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AppMethodBeat.o(23812);
        return instance;
    }

    public static <T> FlowableTransformer<T, T> transformer() {
        AppMethodBeat.i(23808);
        FlowableTransformer<T, T> transformer = upstream -> {
            AppMethodBeat.i(23827);
            // Same scheduling as ObservableTransformer(), applied to a Flowable.
            Flowable<T> e = upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            AppMethodBeat.o(23827);
            return e;
        };
        AppMethodBeat.o(23808);
        return transformer;
    }

    /**
     * Loading-state hooks used by rxStateLayout. Each one is called only on the main thread.
     */
    public interface StateLayoutCallback {

        void onError();

        void onLoading();

        void onNormal();
    }

}
