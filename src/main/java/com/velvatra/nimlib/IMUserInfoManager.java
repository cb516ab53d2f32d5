/*
 * Adapts the NIM user service to the app's IUserInfoApi, converting every NimUserInfo list it
 * passes on into IMUserInfo through ImTypeConverter. One shared instance is reached through
 * getInstance, which defers to SingletonHolder. fetchUserInfo returns an adapter at once and fills
 * it later from the SDK callback. observeUserInfoUpdate2 wraps each app observer in an SDK
 * observer and keeps the pair in observerMap, so the same wrapper can be handed back to the SDK to
 * unregister. Each method first offers the call to PatchDispatcher and returns the dispatcher's
 * result instead whenever it reports isSupported.
 */
package com.velvatra.nimlib;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.model.IMUserInfo;
import com.velvatra.imservice.sdk.IMObserver;

import app.im.convert.ImTypeConverter;

import api.IUserInfoApi;

import im.recent.ResponseHandler;

import app.response.ResponseCallbackAdapter;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用户信息接口实现类
 */
public class IMUserInfoManager implements IUserInfoApi {

    /**
     * The JVM runs this holder's static initializer once, the first time the holder is used, so
     * INSTANCE is built lazily and only once without explicit locking.
     */
    public static class SingletonHolder {
        public static final IMUserInfoManager INSTANCE;

        static {
            AppMethodBeat.i(20032);
            INSTANCE = new IMUserInfoManager();
            AppMethodBeat.o(20032);
        }

        public static IMUserInfoManager getInstance() {
            return INSTANCE;
        }
    }

    public static IMUserInfoManager getInstance() {
        // When the dispatcher handles the call, its result is cast and returned, and
        // SingletonHolder is never touched.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 5854, 0);
        if (result.isSupported) {
            return (IMUserInfoManager) result.result;
        }
        AppMethodBeat.i(20037);
        IMUserInfoManager iMUserInfoManager = SingletonHolder.getInstance();
        AppMethodBeat.o(20037);
        return iMUserInfoManager;
    }

    /**
     * Keys are the app observers and values are the SDK wrappers made for them; unregistering only
     * works if the caller passes an observer equal to the one it registered.
     */
    public ConcurrentHashMap<IMObserver<List<IMUserInfo>>, Observer<List<NimUserInfo>>> observerMap;

    public IMUserInfoManager() {
        AppMethodBeat.i(20036);
        this.observerMap = new ConcurrentHashMap<>();
        AppMethodBeat.o(20036);
    }

    @Override
    public ResponseHandler<List<IMUserInfo>> fetchUserInfo(List<String> list) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{list}, this, false, 5854, 1);
        if (result.isSupported) {
            return (ResponseHandler<List<IMUserInfo>>) result.result;
        }
        AppMethodBeat.i(20038);
        // The adapter is returned before the request finishes; the SDK callback below later
        // forwards exactly one of success, failure code or exception into it.
        ResponseCallbackAdapter<List<IMUserInfo>> callbackAdapter = new ResponseCallbackAdapter<>();
        NIMClient.getService(UserService.class).fetchUserInfo(list)
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> nimUserInfos) {
                        if (PatchDispatcher.dispatch(new Object[]{nimUserInfos}, this, false, 5851, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(20019);
                        // The SDK list is converted before it reaches the adapter, so callers of
                        // fetchUserInfo only see IMUserInfo objects.
                        callbackAdapter.onSuccess(ImTypeConverter.toIMUserInfoList(nimUserInfos));
                        AppMethodBeat.o(20019);
                    }

                    @Override
                    public void onFailed(int i) {
                        if (PatchDispatcher.dispatch(new Object[]{new Integer(i)}, this, false, 5851, 1).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(20020);
                        callbackAdapter.onFailed(i);
                        AppMethodBeat.o(20020);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 5851, 2).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(20021);
                        callbackAdapter.onException(throwable);
                        AppMethodBeat.o(20021);
                    }
                });
        AppMethodBeat.o(20038);
        return callbackAdapter;
    }

    @Override
    public void observeUserInfoUpdate2(final IMObserver<List<IMUserInfo>> observer, boolean flag) {
        if (PatchDispatcher.dispatch(new Object[]{observer, new Boolean(flag)}, this, false, 5854, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(20046);
        // flag true registers the observer, false unregisters it.
        if (flag) {
            // A second registration of the same observer is ignored, so the SDK never holds two
            // wrappers for one app observer; the trace exit is called first so the i/o pair stays
            // matched on this early return.
            if (observerMap.containsKey(observer)) {
                AppMethodBeat.o(20046);
                return;
            }
            Observer<List<NimUserInfo>> userInfoObserver = new Observer<List<NimUserInfo>>() {
                @Override
                public void onEvent(List<NimUserInfo> nimUserInfos) {
                    if (PatchDispatcher.dispatch(new Object[]{nimUserInfos}, this, false, 5852, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(20025);
                    observer.onEvent(ImTypeConverter.toIMUserInfoList(nimUserInfos));
                    AppMethodBeat.o(20025);
                }
            };
            // The wrapper is registered with the SDK, then stored, because that exact instance is
            // what the SDK must receive later to remove it.
            NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoObserver, true);
            observerMap.put(observer, userInfoObserver);
        } else {
            // Unregistering passes the wrapper made at registration, not the app observer, since
            // the SDK only knows the wrapper; the pair is then dropped from the map.
            Observer<List<NimUserInfo>> nimObserver = observerMap.get(observer);
            NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(nimObserver, false);
            observerMap.remove(observer);
        }
        AppMethodBeat.o(20046);
    }


    @Override
    public List<IMUserInfo> getAllUserInfo() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5854, 4);
        if (result.isSupported) {
            return (List<IMUserInfo>) result.result;
        }
        AppMethodBeat.i(20043);
        // Unlike fetchUserInfo, this reads the SDK's user info synchronously and returns the
        // converted list directly.
        List<IMUserInfo> iMUserInfos = ImTypeConverter.toIMUserInfoList(NIMClient.getService(UserService.class).getAllUserInfo());
        AppMethodBeat.o(20043);
        return iMUserInfos;
    }

}
