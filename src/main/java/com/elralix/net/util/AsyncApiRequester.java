package com.elralix.net.util;

import com.elralix.net.ApiServiceManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request of an API service off the main thread: the service is obtained and the call
 * made only when the result is subscribed to, on an io thread.
 */
public final class AsyncApiRequester {

    private AsyncApiRequester() {
    }

    /**
     * @param observeOnMain whether the result is delivered on the main thread (else on the io
     *                      thread that ran the request)
     */
    public static <S, R> Flowable<R> asyncRequest(Class<S> service, boolean observeOnMain, Function<S, Flowable<R>> request) {
        Flowable<R> flowable = Flowable.defer(() -> request.apply(ApiServiceManager.getInstance().obtainService(service)))
                .subscribeOn(Schedulers.io());
        return observeOnMain ? flowable.observeOn(AndroidSchedulers.mainThread()) : flowable;
    }
}
