package com.elralix.net.lift;

import com.bx.baseim.net.ApiException;
import com.elralix.net.interceptor.InterceptorDisposableSubscriber;
import com.elralix.net.interceptor.YppRetrofitInterceptorsStaticHolder;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subscriber for requests unwrapped by ResponseFunc: the data goes to onSuccess, and a failed
 * answer (ApiException) is shown to the registered interceptors.
 */
public class NetSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            for (InterceptorDisposableSubscriber interceptor : YppRetrofitInterceptorsStaticHolder.mInterceptorDisposableSubscribers) {
                interceptor.onInterceptor(apiException.code, apiException.result, apiException.getMessage(), apiException.ext, this);
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
