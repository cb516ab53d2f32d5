/*
 * Keeps IM user info in memory keyed by account, as one shared instance reached through
 * getInstance. Entries arrive three ways: pushed updates through userInfoObserver, which also
 * notify registered listeners; a bulk load of all locally stored info once login succeeds, which
 * does not notify; and single-account fetches in fetchUserInfo2, where pendingCallbacks lets
 * concurrent callers share one request. fetchAvatarFrames adds an avatarFrameRound value to the
 * extension maps of infos already cached, and requestingAccounts keeps an account from being
 * requested twice at once. registerLoginObserver starts the process: it clears the map and, on
 * login, begins observing updates.
 */
package com.bx.baseim.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bx.baseim.request.AvatarFrameRound;
import com.bx.baseim.request.IdsRequest;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.constant.StatusCodeEnum;
import com.velvatra.imservice.model.IMUserInfo;
import com.velvatra.imservice.sdk.IMObserver;

import repository.MessageSecretRepository;

import logging.Logger2;

import im.recent.ListDataCallback;
import im.recent.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.meta.CollectionUtils;

import app.rx2.d;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NimUserInfoCache {
    /**
     * Built in the constructor but attached to the IM user service only by
     * observeUserInfoChanges(true). Null or empty pushes are dropped; any other list is cached and
     * listeners are notified.
     */
    public IMObserver<List<IMUserInfo>> userInfoObserver;
    /**
     * ConcurrentHashMap rejects null keys and values, so caching an info whose getAccount is null
     * throws. For the same reason getUserInfo checks for an empty account before its lookup.
     */
    public Map<String, IMUserInfo> userInfoMap = new ConcurrentHashMap();
    /**
     * A plain HashSet that cacheUserInfos iterates without a copy, so adding or removing a
     * listener while that loop runs throws ConcurrentModificationException.
     */
    public Set<UserInfoListener> listeners = new HashSet();
    /**
     * The key is put before a fetchUserInfo2 request starts and removed once its result or
     * exception is handled. Its list is empty when the first caller passed no callback. The lists
     * are plain ArrayLists, read and changed only under this cache's monitor.
     */
    public Map<String, List<ResultCallback<IMUserInfo>>> pendingCallbacks = new ConcurrentHashMap();
    /**
     * Accounts with an avatar frame request outstanding. Entries are added by fetchAvatarFrames
     * and removed by its response subscriber.
     */
    public Set<String> requestingAccounts = Collections.synchronizedSet(new HashSet());

    /**
     * INSTANCE is built when Holder is first loaded, on the first getInstance call, and class
     * initialisation makes that creation happen once.
     */
    public static class Holder {
        public static final NimUserInfoCache INSTANCE;

        static {
            AppMethodBeat.i(4298);
            INSTANCE = new NimUserInfoCache();
            AppMethodBeat.o(4298);
        }
    }

    /**
     * Receives the full list given to cacheUserInfos, and only when notify is true; the bulk load
     * after login does not reach it.
     */
    public interface UserInfoListener {
        void onUserInfosChanged(List<IMUserInfo> list);
    }

    public NimUserInfoCache() {
        AppMethodBeat.i(4303);
        this.userInfoObserver = new IMObserver<List<IMUserInfo>>() {
            public void onEvent(List<IMUserInfo> list) {
                if (PatchDispatcher.dispatch(new Object[]{list}, this, false, 2147, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(4292);
                if (list == null || list.isEmpty()) {
                    AppMethodBeat.o(4292);
                    return;
                }
                NimUserInfoCache.applyUserInfos(NimUserInfoCache.this, list, true);
                AppMethodBeat.o(4292);
            }
        };
        AppMethodBeat.o(4303);
    }

    // Static accessors used by the anonymous callbacks below
    public static void applyUserInfos(NimUserInfoCache nimUserInfoCache, List list, boolean notify) {
        AppMethodBeat.i(4327);
        nimUserInfoCache.cacheUserInfos(list, notify);
        AppMethodBeat.o(4327);
    }

    public static Map getPendingCallbacks(NimUserInfoCache nimUserInfoCache) {
        return nimUserInfoCache.pendingCallbacks;
    }

    public static Map getUserInfoMap(NimUserInfoCache nimUserInfoCache) {
        return nimUserInfoCache.userInfoMap;
    }

    public static Set getRequestingAccounts(NimUserInfoCache nimUserInfoCache) {
        return nimUserInfoCache.requestingAccounts;
    }

    public static NimUserInfoCache getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Each info is stored under its own account, so a later entry with the same account replaces
     * an earlier one: [A1, A2] both for account a leaves A2. Each listener then gets the whole
     * list in one call, not one call per info.
     */
    public final void cacheUserInfos(List<IMUserInfo> list, boolean notify) {
        if (PatchDispatcher.dispatch(new Object[]{list, new Boolean(notify)}, this, false, 2150, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(4321);
        if (list == null || list.isEmpty()) {
            AppMethodBeat.o(4321);
            return;
        }
        for (IMUserInfo userInfo : list) {
            this.userInfoMap.put(userInfo.getAccount(), userInfo);
        }
        if (notify && !this.listeners.isEmpty()) {
            for (UserInfoListener userInfoListener : this.listeners) {
                userInfoListener.onUserInfosChanged(list);
            }
        }
        AppMethodBeat.o(4321);
    }

    /**
     * Empties only the cached infos; pending fetch callbacks, requestingAccounts and listeners
     * stay as they are.
     */
    public final void clearUserInfoMap() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2150, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(4317);
        this.userInfoMap.clear();
        AppMethodBeat.o(4317);
    }

    public void fetchAvatarFrames(@Nullable final List<String> list) {
        if (PatchDispatcher.dispatch(new Object[]{list}, this, false, 2150, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(4326);
        if (CollectionUtils.isEmpty(list)) {
            AppMethodBeat.o(4326);
            return;
        }
        // Example: list [a, b, a] with b already outstanding sends [a]. The b and the second a are
        // logged and skipped because Set.add returns false for members already present.
        ArrayList arrayList = new ArrayList();
        for (String account : list) {
            if (this.requestingAccounts.add(account)) {
                arrayList.add(account);
            } else {
                Logger2.log("NimUserInfoCache", "updateAvatarFrameRound 重复请求 account=" + account);
            }
        }
        if (CollectionUtils.isEmpty(arrayList)) {
            AppMethodBeat.o(4326);
            return;
        }
        IdsRequest idsRequest = new IdsRequest();
        idsRequest.setIdList(arrayList);
        // The response only updates infos already in userInfoMap; rounds for uncached accounts are
        // dropped, and no listener is told of the change.
        MessageSecretRepository.getAvatarFrameRounds(idsRequest).subscribe(new ResultSubscriber<List<AvatarFrameRound>>() {
            public void onSuccess(List<AvatarFrameRound> rounds) {
                if (PatchDispatcher.dispatch(new Object[]{rounds}, this, false, 2148, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(4295);
                super.onSuccess(rounds);
                if (CollectionUtils.isEmpty(rounds)) {
                    AppMethodBeat.o(4295);
                    return;
                }
                Iterator<AvatarFrameRound> iterator = rounds.iterator();
                while (iterator.hasNext()) {
                    AvatarFrameRound round = iterator.next();
                    String accid = round.getAccid();
                    if (!TextUtils.isEmpty(accid)) {
                        IMUserInfo userInfo = (IMUserInfo) NimUserInfoCache.getUserInfoMap(NimUserInfoCache.this).get(accid);
                        if (userInfo != null) {
                            Map<String, Object> extensionMap = userInfo.getExtensionMap();
                            if (extensionMap != null) {
                                // The value goes into the cached IMUserInfo's own extension map,
                                // so anyone holding that object sees it. An account leaves
                                // requestingAccounts only in this branch.
                                extensionMap.put("avatarFrameRound", round.getAvatarFrameRound());
                                NimUserInfoCache.getRequestingAccounts(NimUserInfoCache.this).remove(accid);
                            }
                        }
                    }
                }
                AppMethodBeat.o(4295);
            }
        });
        AppMethodBeat.o(4326);
    }

    public IMUserInfo getUserInfo(String account) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{account}, this, false, 2150, 5);
        if (dispatch.isSupported) {
            return (IMUserInfo) dispatch.result;
        }
        AppMethodBeat.i(4311);
        Map<String, IMUserInfo> map;
        // TextUtils.isEmpty also covers null, so a null or empty account returns null without
        // reaching ConcurrentHashMap.get, which rejects null keys.
        if (!TextUtils.isEmpty(account) && (map = this.userInfoMap) != null) {
            IMUserInfo userInfo = map.get(account);
            AppMethodBeat.o(4311);
            return userInfo;
        }
        AppMethodBeat.o(4311);
        return null;
    }

    public void observeUserInfoChanges(boolean register) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(register)}, this, false, 2150, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(4319);
        // The same observer instance is passed each time, so calling with false detaches what true
        // attached.
        IMService.getInstance().getUserService().observeUserInfoUpdate2(this.userInfoObserver, register);
        AppMethodBeat.o(4319);
    }

    public void reset() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2150, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(4307);
        // Same effect as clearUserInfoMap; it also runs at the start of each
        // registerLoginObserver.
        clearUserInfoMap();
        AppMethodBeat.o(4307);
    }

    // Concurrent requests for the same account wait on the first fetch
    public void fetchUserInfo2(final String account, final ResultCallback<IMUserInfo> resultCallback) {
        if (PatchDispatcher.dispatch(new Object[]{account, resultCallback}, this, false, 2150, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(4309);
        // For an empty account no fetch is made and the callback is never called.
        if (TextUtils.isEmpty(account)) {
            AppMethodBeat.o(4309);
            return;
        }
        // containsKey followed by put is not atomic on its own, so the monitor makes the check and
        // the insert one step. Of two callers for u1, the first puts [cb1] and starts a fetch, the
        // second finds the key and appends cb2, and both are answered by the one result.
        synchronized (this) {
            if (this.pendingCallbacks.containsKey(account)) {
                if (resultCallback != null) {
                    this.pendingCallbacks.get(account).add(resultCallback);
                }
                AppMethodBeat.o(4309);
                return;
            }
            ArrayList arrayList = new ArrayList();
            if (resultCallback != null) {
                arrayList.add(resultCallback);
            }
            this.pendingCallbacks.put(account, arrayList);
        }
        ArrayList arrayList2 = new ArrayList(1);
        arrayList2.add(account);
        // handleResult takes the same monitor before touching the pending list. A caller arriving
        // during delivery therefore waits until the entry is removed and then starts a new fetch.
        IMService.getInstance().getUserService().fetchUserInfo(arrayList2).setListener(new ListDataCallback() {
            @Override
            public void onResult(int code, Object data, Throwable throwable) {
                AppMethodBeat.i(4287);
                handleResult(code, (List) data, throwable);
                AppMethodBeat.o(4287);
            }

            public void handleResult(int code, List<IMUserInfo> list, Throwable throwable) {
                if (PatchDispatcher.dispatch(new Object[]{new Integer(code), list, throwable}, this, false, 2145, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(4285);
                // On an exception every waiter is told, and the pending entry for the account is
                // removed so the next request starts a fresh fetch.
                if (throwable != null) {
                    synchronized (NimUserInfoCache.this) {
                        List callbacks = (List) NimUserInfoCache.getPendingCallbacks(NimUserInfoCache.this).remove(account);
                        if (callbacks != null) {
                            for (Object callback : callbacks) {
                                ((ResultCallback) callback).onException(throwable);
                            }
                        }
                    }
                    AppMethodBeat.o(4285);
                    return;
                }
                // Callbacks run while the monitor is held and before the entry is removed. Code
                // 200 counts as success even with an empty list: waiters then get onSuccess(null)
                // and nothing is cached. Any other code, for example 404, gives onFailed(404) and
                // caches nothing.
                synchronized (NimUserInfoCache.this) {
                    boolean hasCallbacks = false;
                    if (NimUserInfoCache.getPendingCallbacks(NimUserInfoCache.this).get(account) != null && ((List) NimUserInfoCache.getPendingCallbacks(NimUserInfoCache.this).get(account)).size() > 0) {
                        hasCallbacks = true;
                    }
                    IMUserInfo userInfo = null;
                    if (code == 200 && list != null && !list.isEmpty()) {
                        userInfo = list.get(0);
                        // Keyed by the returned info's own account rather than by the requested
                        // string.
                        NimUserInfoCache.getUserInfoMap(NimUserInfoCache.this).put(userInfo.getAccount(), userInfo);
                    }
                    if (hasCallbacks) {
                        List callbacks = (List) NimUserInfoCache.getPendingCallbacks(NimUserInfoCache.this).get(account);
                        if (callbacks != null) {
                            Iterator iterator = callbacks.iterator();
                            while (iterator.hasNext()) {
                                ResultCallback callback = (ResultCallback) iterator.next();
                                if (code == 200) {
                                    callback.onSuccess(userInfo);
                                } else {
                                    callback.onFailed(code);
                                }
                            }
                        }
                    }
                    // Removed on every non-exception path, so the next fetchUserInfo2 for this
                    // account starts a new request rather than joining this finished one.
                    NimUserInfoCache.getPendingCallbacks(NimUserInfoCache.this).remove(account);
                }
                AppMethodBeat.o(4285);
            }
        });
        AppMethodBeat.o(4309);
    }

    public void registerListener(UserInfoListener userInfoListener, boolean register) {
        if (PatchDispatcher.dispatch(new Object[]{userInfoListener, new Boolean(register)}, this, false, 2150, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(4308);
        // Null listeners are ignored. Because listeners is a set, registering one twice keeps a
        // single entry, and one removal detaches it.
        if (userInfoListener == null) {
            AppMethodBeat.o(4308);
            return;
        }
        if (register) {
            this.listeners.add(userInfoListener);
        } else {
            this.listeners.remove(userInfoListener);
        }
        AppMethodBeat.o(4308);
    }

    // After login, loads all locally stored user info off the main thread
    public void registerLoginObserver() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2150, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(4305);
        // Clears cached infos from any earlier session before waiting for the login status.
        reset();
        IMObserver<StatusCodeEnum> loginObserver = new IMObserver<StatusCodeEnum>() {
            public void onEvent(StatusCodeEnum statusCodeEnum) {
                if (PatchDispatcher.dispatch(new Object[]{statusCodeEnum}, this, false, 2144, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(4283);
                // Only LOGINED acts, and the observer then unregisters itself, so the load runs
                // once per registerLoginObserver call; any other status leaves it registered and
                // waiting.
                if (statusCodeEnum == StatusCodeEnum.LOGINED) {
                    IMService.getInstance().getAuthService().registerOrUnRegisterObserver(this, false);
                    // Push updates are attached on the instance from getInstance, while the loaded
                    // list below goes into the enclosing instance.
                    NimUserInfoCache.getInstance().observeUserInfoChanges(true);
                    Observable.create(new ObservableOnSubscribe<List<IMUserInfo>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<IMUserInfo>> emitter) throws Exception {
                            if (PatchDispatcher.dispatch(new Object[]{emitter}, this, false, 2143, 0).isSupported) {
                                return;
                            }
                            AppMethodBeat.i(4282);
                            // Runs on the io scheduler. A null result emits nothing and only
                            // completes, so the map is left untouched.
                            List<IMUserInfo> allUserInfo = IMService.getInstance().getUserService().getAllUserInfo();
                            if (allUserInfo != null) {
                                emitter.onNext(allUserInfo);
                            }
                            emitter.onComplete();
                            AppMethodBeat.o(4282);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new d() {
                        public void onUserInfosLoaded(List<IMUserInfo> list) {
                            if (PatchDispatcher.dispatch(new Object[]{list}, this, false, 2142, 0).isSupported) {
                                return;
                            }
                            AppMethodBeat.i(4280);
                            // Delivered on the main thread with notify false, so listeners hear
                            // nothing of the bulk load.
                            NimUserInfoCache.applyUserInfos(NimUserInfoCache.this, list, false);
                            AppMethodBeat.o(4280);
                        }

                        @Override
                        public void onNext(Object o) {
                            AppMethodBeat.i(4281);
                            onUserInfosLoaded((List) o);
                            AppMethodBeat.o(4281);
                        }
                    });
                }
                AppMethodBeat.o(4283);
            }
        };
        IMService.getInstance().getAuthService().registerOrUnRegisterObserver(loginObserver, true);
        AppMethodBeat.o(4305);
    }
}
