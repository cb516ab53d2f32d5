/*
 * Immutable position in a list of room interceptors: each proceed gives the interceptor at the
 * current index a new chain pointing at the next index, so they run in list order until one stops
 * proceeding.
 */
package com.zalvozo.songroom.router.intercept;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Implements the raw Chain type, so the Object overloads cast to the router types and an argument
 * of another type throws ClassCastException.
 */
public class RouterRoomInterceptorChain implements RoomInterceptor.Chain {
    private final List<RouterRoomInterceptor> interceptors;
    private final RouterRoomInterceptor.RouterRequest routerRequest;
    private final int index;

    public RouterRoomInterceptorChain(List<RouterRoomInterceptor> interceptors, RouterRoomInterceptor.RouterRequest routerRequest, int index) {
        this.interceptors = interceptors;
        this.routerRequest = routerRequest;
        this.index = index;
    }

    @Override
    public Object proceed(Object request) {
        AppMethodBeat.i(23448);
        Object result = this.proceed((RouterRoomInterceptor.RouterRequest) request);
        AppMethodBeat.o(23448);
        return result;
    }

    @Override
    public Object request() {
        AppMethodBeat.i(23449);
        Object result = this.getRouterRequest();
        AppMethodBeat.o(23449);
        return result;
    }

    public RouterRoomInterceptor.RouterResponse proceed(RouterRoomInterceptor.RouterRequest request) {
        AppMethodBeat.i(23446);
        // Proceeding past the end throws. For a two-item list, index 0 runs item 0 with a chain at
        // 1, and index 1 runs item 1 with a chain at 2, where proceeding fails.
        if (this.index >= this.interceptors.size()) {
            AssertionError e = new AssertionError();
            AppMethodBeat.o(23446);
            throw e;
        } else {
            RouterRoomInterceptorChain next = new RouterRoomInterceptorChain(this.interceptors, request, this.index + 1);
            RouterRoomInterceptor.RouterResponse result = this.interceptors.get(this.index).intercept(next);
            AppMethodBeat.o(23446);
            return result;
        }
    }

    public RouterRoomInterceptor.RouterRequest getRouterRequest() {
        return this.routerRequest;
    }
}
