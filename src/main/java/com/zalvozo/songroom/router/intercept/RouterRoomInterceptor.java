/*
 * Base room-routing interceptor that can carry its own dependent interceptors. Subclasses
 * implement doIntercept. When dependencies exist, intercept stores the incoming chain. Later,
 * transmit runs those dependencies as a separate chain over the same request and reports their
 * response to a listener.
 */
package com.zalvozo.songroom.router.intercept;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.ArrayList;
import java.util.List;

public abstract class RouterRoomInterceptor implements RoomInterceptor<RouterRoomInterceptor.RouterRequest, RouterRoomInterceptor.RouterResponse> {
    private Chain<RouterRequest, RouterResponse> chain;
    private List<RouterRoomInterceptor> interceptors;

    /**
     * 是否可以传递数据,即是否有依赖的拦截器
     */
    private boolean canTransmit() {
        return interceptors != null && !interceptors.isEmpty();
    }

    /**
     * 拦截器依赖链
     */
    public final RouterRoomInterceptor depend(RouterRoomInterceptor interceptor) {
        // Creates the dependency list lazily and appends to it; duplicates are kept and run in
        // insertion order, and returning this lets calls be chained.
        if (null == interceptors) {
            interceptors = new ArrayList<>();
        }
        interceptors.add(interceptor);
        return this;
    }

    /**
     * Forwards a dependency response once its async callback reports. A null result becomes a
     * fresh response that is cancelled only if dependencies existed, so with none the listener
     * gets cancel false.
     */
    public final void transmit(RouterResponse.AsyCallbackListener listener) {
        RouterResponse response = this.transmit();
        if (response != null) {
            if (response.callback != null) {
                response.callback.call(response1 -> {
                    listener.onCalled(response1);
                });
            } else {
                listener.onCalled(response);
            }
        } else {
            response = new RouterResponse();
            if (this.canTransmit()) {
                response.cancel = true;
            }
            listener.onCalled(response);
        }
    }

    @Override
    public RouterResponse intercept(Chain<RouterRequest, RouterResponse> chain) {
        // The chain is kept only when dependencies exist, because transmit reads its request
        // later; transmit therefore has to follow intercept.
        if (this.canTransmit()) {
            this.chain = chain;
        }
        return this.doIntercept(chain);
    }

    /**
     * 数据传递
     */
    private RouterResponse transmit() {
        if (this.canTransmit()) {
            this.preTransmit(this.chain);
            RouterRequest request = this.chain.request();
            // Dependencies run from index 0 in a new chain, independent of the outer chain's
            // position.
            return new RouterRoomInterceptorChain(interceptors, request, 0).proceed(request);
        } else {
            return null;
        }
    }

    public abstract RouterResponse doIntercept(Chain<RouterRequest, RouterResponse> chain);

    /**
     * 数据传递前的回调
     */
    public void preTransmit(Chain<RouterRequest, RouterResponse> chain) {

    }

    public static class RouterRequest {
        public Postcard postcard;

        public RouterRequest() {
        }
    }

    /**
     * cancel defaults to false and callback to null; a null callback means the response is already
     * final.
     */
    public static class RouterResponse {
        public boolean cancel;
        public Exception exception;
        public RouterResponse.AsyCallback callback;

        public RouterResponse() {
        }

        public interface AsyCallbackListener {
            void onCalled(RouterResponse recorderAsyResponse);
        }

        public interface AsyCallback {
            void call(RouterResponse.AsyCallbackListener listener);
        }
    }
}
