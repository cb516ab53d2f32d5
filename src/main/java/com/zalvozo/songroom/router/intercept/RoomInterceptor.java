package com.zalvozo.songroom.router.intercept;

/**
 * An interceptor either returns a response itself or delegates by calling chain.proceed.
 */
public interface RoomInterceptor<T, R> {
    R intercept(Chain<T, R> chain);

    interface Chain<T, R> {
        /**
         * Returns the request currently being intercepted.
         */
        T request();

        /**
         * Returns the response from the next interceptor in the chain.
         */
        R proceed(T request);
    }

}
