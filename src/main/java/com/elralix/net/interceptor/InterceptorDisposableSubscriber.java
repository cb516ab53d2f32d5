package com.elralix.net.interceptor;

import com.elralix.net.bean.ResponseResult;

import java.util.Map;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Reacts to a failed API answer before (or instead of) the caller; true when it handled it.
 */
public interface InterceptorDisposableSubscriber {

    <T> boolean onInterceptor(String resultCode, Object data, String resultMessage, Map<String, String> ext,
                              DisposableSubscriber<T> netSubscriber);

    <T> boolean onInterceptor(ResponseResult<T> result, DisposableSubscriber<ResponseResult<T>> resultSubscriber);
}
