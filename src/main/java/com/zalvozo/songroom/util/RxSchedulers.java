package com.zalvozo.songroom.util;

import android.os.Looper;

import com.bx.soraka.trace.core.AppMethodBeat;

import va0.e;
import va0.i_2;
import va0.n_2;
import va0.t_2;
import va0.z_2;

import app.schedulers.a;

public class RxSchedulers {

    /**
     * One shared instance serves every element type. ioToMain() only casts it.
     */
    private static final i_2<?, ?> ioToMain;

    static {
        AppMethodBeat.i(23833);
        // Reuses the scheduler pair used by transformer(), without the unsubscribe switch.
        ioToMain = (i_2<Object, Object>) upstream -> {
            AppMethodBeat.i(23830);
            e<Object> e = upstream.c0(vb0.a.c()).N(a.a());
            AppMethodBeat.o(23830);
            return e;
        };
        AppMethodBeat.o(23833);
    }

    public static <T> t_2<T, T> ObservableTransformer() {
        AppMethodBeat.i(23810);
        t_2<T, T> transformer = upstream -> {
            AppMethodBeat.i(23826);
            // Subscription and disposal both run on vb0.a.c(). Results are delivered on a.a(). A
            // new transformer is built on each call.
            n_2<T> observable = upstream.subscribeOn(vb0.a.c())
                    .unsubscribeOn(vb0.a.c())
                    .observeOn(a.a());
            AppMethodBeat.o(23826);
            return observable;
        };
        AppMethodBeat.o(23810);
        return transformer;
    }

    public static <T> i_2<T, T> ioToMain() {
        return (i_2<T, T>) ioToMain;
    }

    private static boolean isMainThread() {
        AppMethodBeat.i(23807);
        boolean z = Looper.myLooper() == Looper.getMainLooper();
        AppMethodBeat.o(23807);
        return z;
    }

    /**
     * Callbacks fire only when the callback is non-null and the hook runs on the main looper.
     * Events arriving on another thread are skipped, not rethreaded.
     */
    public static <T> i_2<T, T> rxStateLayout(final StateLayoutCallback callback) {
        AppMethodBeat.i(23814);
        i_2<T, T> transformer = upstream -> {
            AppMethodBeat.i(23817);
            // The hook given the subscription reports loading. The one given the throwable reports
            // error. The remaining one reports normal.
            e<T> e = upstream.t(subscription -> {
                AppMethodBeat.i(23822);
                if (callback != null && isMainThread()) {
                    callback.onLoading();
                }
                AppMethodBeat.o(23822);
            }).u(() -> {
                AppMethodBeat.i(23821);
                if (callback != null && isMainThread()) {
                    callback.onNormal();
                }
                AppMethodBeat.o(23821);
            }).q(throwable -> {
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

    public static <T> z_2<T, T> singleTransformer() {
        AppMethodBeat.i(23812);
        // Same scheduler choice as ObservableTransformer, but without the unsubscribe switch.
        z_2<T, T> instance = upstream -> upstream.subscribeOn(vb0.a.c()).observeOn(a.a());
        AppMethodBeat.o(23812);
        return instance;
    }

    public static <T> i_2<T, T> transformer() {
        AppMethodBeat.i(23808);
        i_2<T, T> transformer = upstream -> {
            AppMethodBeat.i(23827);
            e<T> e = upstream.c0(vb0.a.c())
                    .m0(vb0.a.c())
                    .N(a.a());
            AppMethodBeat.o(23827);
            return e;
        };
        AppMethodBeat.o(23808);
        return transformer;
    }

    public interface StateLayoutCallback {

        void onError();

        void onLoading();

        void onNormal();
    }

}
