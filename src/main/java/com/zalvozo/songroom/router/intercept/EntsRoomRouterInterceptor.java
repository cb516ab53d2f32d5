/*
 * ARouter interceptor that guards navigation to the sing room load path. Matching navigations move
 * onto the main thread. There, a running stream call session blocks entry with a tip dialog.
 * Otherwise a local chain of room interceptors runs, and its synchronous or asynchronous response
 * decides whether ARouter continues or interrupts. Every other path passes straight through.
 */
package com.zalvozo.songroom.router.intercept;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import lifecycle.AppLifecycleManager;
import session.CallSession;
import session.MediaSessionHolder;

/**
 * 路由拦截器
 */
@Interceptor(priority = 10)
public class EntsRoomRouterInterceptor implements IInterceptor {
    /**
     * Bound to the main looper so the session check, the activity checks and the tip dialog run on
     * the UI thread, whatever thread ARouter calls process on.
     */
    private Handler mHandler = null;

    public EntsRoomRouterInterceptor() {
        AppMethodBeat.i(23374);
        this.mHandler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(23374);
    }

    private void handleLoadRoom(Postcard postcard, InterceptorCallback interceptorCallback) {
        AppMethodBeat.i(23389);
        CallSession callSession = MediaSessionHolder.getInstance().getSession();
        // Entry is refused while a running session of type xxq_stream exists; navigation is
        // interrupted first, so it stays blocked even when no dialog can be shown.
        if (callSession != null && callSession.isRunning() && callSession.getSessionType().equals("xxq_stream")) {
            interceptorCallback.onInterrupt(null);
            // The tip is shown only on a current activity that is neither destroyed nor finishing.
            Activity top = AppLifecycleManager.getInstance().getCurrentActivity();
            if (top != null) {
                if (!top.isDestroyed()) {
                    if (top.isFinishing()) {
                        AppMethodBeat.o(23389);
                        return;
                    }
                    MediaSessionHolder.getInstance().showTipDialog(top, "你当前正在开播，无法进入聊天室", "我知道了", null);
                }
            }
        } else {
            //执行拦截逻辑
            RouterRoomInterceptor.RouterResponse response = getResponseWithInterceptorChain(postcard);
            // A cancelled synchronous response passes its exception to onInterrupt; otherwise a
            // non-null callback means the decision arrives later through the listener.
            if (response.cancel) {
                interceptorCallback.onInterrupt(response.exception);
            } else {
                if (response.callback != null) {
                    response.callback.call(asyResponse -> {
                        AppMethodBeat.i(23391);
                        if (asyResponse.cancel) {
                            interceptorCallback.onInterrupt(asyResponse.exception);
                        } else {
                            interceptorCallback.onContinue(postcard);
                        }
                        AppMethodBeat.o(23391);
                    });
                } else {
                    interceptorCallback.onContinue(postcard);
                }
            }
        }
        AppMethodBeat.o(23389);
    }


    /**
     * Nothing to set up here; the handler is created in the constructor.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Builds a fresh request and interceptor list on every call, so no interceptor state carries
     * over between navigations.
     */
    public RouterRoomInterceptor.RouterResponse getResponseWithInterceptorChain(Postcard postcard) {
        AppMethodBeat.i(23383);
        RouterRoomInterceptor.RouterRequest request = new RouterRoomInterceptor.RouterRequest();
        request.postcard = postcard;

        List<RouterRoomInterceptor> interceptorList = new ArrayList<>();
        // The close-room check runs first, in toast style, with its own EnterRoomNormalInterceptor
        // as a dependency reached through transmit; the second entry runs only if the first
        // proceeds down the chain.
        interceptorList.add(new EntsCloseChatRoomInterceptor(EntsCloseChatRoomInterceptor.Style.TOAST)
                .depend(new EnterRoomNormalInterceptor()));
        //初始化用户信息
        interceptorList.add(new EnterRoomNormalInterceptor());
        RouterRoomInterceptorChain chain = new RouterRoomInterceptorChain(interceptorList, request, 0);
        RouterRoomInterceptor.RouterResponse response = chain.proceed(request);
        AppMethodBeat.o(23383);
        return response;
    }

    @SuppressLint("CheckResult")
    @Override
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        AppMethodBeat.i(23377);
        // 不相同直接执行下一步
        // 相同则在主线程执行拦截逻辑
        if ("/singRoom/loadRoom".equals(postcard.getPath())) {
            // Posting defers the check to a later main-loop pass, so the callback is answered from
            // there, not from within this call.
            mHandler.post(() -> handleLoadRoom(postcard, interceptorCallback));
        } else {
            interceptorCallback.onContinue(postcard);
        }
        AppMethodBeat.o(23377);
    }
}
