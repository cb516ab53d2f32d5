package com.elralix.net.interceptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The interceptors that see every failed API answer.
 */
public class YppRetrofitInterceptorsStaticHolder {
    public static final List<InterceptorDisposableSubscriber> mInterceptorDisposableSubscribers = new CopyOnWriteArrayList<>();
}
