/*
 * Keeps an in-memory cache of user online states per account id, fetched from ImApiRepository,
 * with one process-wide instance served by InstanceHolder. Callers queue ids through queueFetch;
 * the ids collect in pendingMap, and a main-looper message sent one second after scheduling
 * flushes them in a single request. refreshStates sends a direct request instead, throttled by
 * lastSyncTime. Responses fill stateMap and userInfoMap, remove the requested ids from pendingMap
 * and notify the listener. requestTimes throttles repeat fetches of one id, and defaultStates
 * holds the AccountTokenProvider ids that ensureInitialized seeds as NONE whenever stateMap is
 * empty.
 */
package app.im;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bx.baseim.userstate.ImUserStateEnum;
import com.bx.im.repository.model.IMUserState;
import com.bx.im.repository.request.OnlineStateRequest;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import account.AccountTokenProvider;
import im.api.ImApiRepository;
import app.roomstate.UserStateConverter;

/**
 * 聊天用户状态缓存管理类
 */
public class UserStateCache {
    /**
     * Cap on the number of ids in one refreshStates request; longer lists are cut before sending.
     */
    private static final int BATCH_SIZE = 200;
    /**
     * Delay of the flush message, so ids queued within one second of the first scheduling share
     * one request.
     */
    private static final int DELAY_MILLIS = 1000;
    /**
     * One minute: the least gap between refreshStates syncs, and between realtime fetches of the
     * same id.
     */
    private static final long CACHE_THRESHOLD = 60_000L;

    /**
     * Resolved state per account id; getState reads a missing id as NONE.
     */
    @NonNull
    public final ConcurrentHashMap<String, ImUserStateEnum> stateMap;
    /**
     * Raw response entries keyed by accId; filled only from successful responses.
     */
    @NonNull
    public final ConcurrentHashMap<String, IMUserState> userInfoMap;

    /**
     * Ids waiting for the next flush or with a request in flight. The value is always NONE and
     * only the keys matter; while an id is present it cannot be queued again.
     */
    @NonNull
    public final ConcurrentHashMap<String, ImUserStateEnum> pendingMap;

    /**
     * Account ids from AccountTokenProvider; in realtime mode queueFetch never fetches these.
     */
    @NonNull
    public final ConcurrentHashMap<String, ImUserStateEnum> defaultStates;

    /**
     * Time each id was last scheduled in realtime mode; entries go away only in reset.
     */
    @NonNull
    public final ConcurrentHashMap<String, Long> requestTimes;
    /**
     * Called after each non-empty successful response is merged; reset sets it back to null.
     */
    public UserStateListener listener;
    /**
     * Bound to the main looper, so handleMessage and the flushPending it calls run on the main
     * thread.
     */
    @SuppressLint("HandlerLeak") public final Handler handler;
    /**
     * Chooses between the two branches of queueFetch; when false, refreshStates does nothing.
     */
    public boolean realtimeEnabled;
    /**
     * Set when refreshStates sends a request; reset puts it back to 0, so the next refresh is not
     * held back by time.
     */
    public long lastSyncTime;

    public UserStateCache() {
        AppMethodBeat.i(99197);
        stateMap = new ConcurrentHashMap<>(128);
        userInfoMap = new ConcurrentHashMap<>(128);
        pendingMap = new ConcurrentHashMap<>(64);
        defaultStates = new ConcurrentHashMap<>(32);
        requestTimes = new ConcurrentHashMap<>(64);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (PatchDispatcher.dispatch(new Object[]{msg}, this, false, 140, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(99174);
                // 延迟合并后统一拉取待查询的用户状态
                if (msg.what == 1) {
                    // Removes the flush messages posted by later scheduleFetch calls, so this one
                    // flush covers every id pending now.
                    UserStateCache.this.handler.removeMessages(1);
                    flushPending();
                }
                AppMethodBeat.o(99174);
            }
        };
        // stateMap starts empty, so this seeds NONE for the AccountTokenProvider ids.
        ensureInitialized();
        AppMethodBeat.o(99197);
    }

    public static UserStateCache getInstance() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], null, true, 144, 0);
        if (patchResult.isSupported) {
            return (UserStateCache) patchResult.result;
        }
        AppMethodBeat.i(99199);
        // InstanceHolder builds the instance when the nested class is first used, so construction
        // is lazy and runs once.
        UserStateCache instance = InstanceHolder.get();
        AppMethodBeat.o(99199);
        return instance;
    }

    public void setRealtimeEnabled(boolean realtimeEnabled) {
        this.realtimeEnabled = realtimeEnabled;
    }

    public void refreshStates(List<String> accIds) {
        if (PatchDispatcher.dispatch(new Object[]{accIds}, this, false, 144, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(99206);
        // Skipped when realtime is off or the last sync was less than a minute ago.
        if (shouldSkipRefresh()) {
            AppMethodBeat.o(99206);
            return;
        }
        // The time is recorded before sending, so a request that fails still holds back refreshes
        // for CACHE_THRESHOLD.
        lastSyncTime = System.currentTimeMillis();
        // Queued ids and every pending handler message are dropped; those ids are not added to
        // this request, which fetches only accIds.
        pendingMap.clear();
        handler.removeCallbacksAndMessages(null);
        // A list of BATCH_SIZE or more ids is replaced by a subList view of its leading ids.
        if (accIds.size() >= BATCH_SIZE) {
            accIds = accIds.subList(0, BATCH_SIZE - 1);
        }
        requestOnlineStates(accIds);
        AppMethodBeat.o(99206);
    }

    public void flushPending() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 144, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(99209);
        if (pendingMap.isEmpty()) {
            AppMethodBeat.o(99209);
            return;
        }
        // The keys are copied before clearing, so ids queued after this point start a new batch.
        ArrayList<String> accIds = new ArrayList<>(pendingMap.keySet());
        pendingMap.clear();
        requestOnlineStates(accIds);
        AppMethodBeat.o(99209);
    }

    public ImUserStateEnum getState(String accId) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{accId}, this, false, 144, 5);
        if (patchResult.isSupported) {
            return (ImUserStateEnum) patchResult.result;
        }
        AppMethodBeat.i(99215);
        // Null or empty ids and ids never stored both read as NONE, so this never returns null
        // from the cache path.
        if (TextUtils.isEmpty(accId)) {
            AppMethodBeat.o(99215);
            return ImUserStateEnum.NONE;
        }
        ImUserStateEnum imUserStateEnum = stateMap.get(accId);
        if (imUserStateEnum == null) {
            imUserStateEnum = ImUserStateEnum.NONE;
            AppMethodBeat.o(99215);
            return imUserStateEnum;
        }
        AppMethodBeat.o(99215);
        return imUserStateEnum;
    }

    public IMUserState getUserInfo(String accId) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{accId}, this, false, 144, 7);
        if (patchResult.isSupported) {
            return (IMUserState) patchResult.result;
        }
        AppMethodBeat.i(99220);
        // Returns null for unknown ids; accId must be non-null, because ConcurrentHashMap rejects
        // null keys.
        IMUserState state = userInfoMap.get(accId);
        AppMethodBeat.o(99220);
        return state;
    }

    public void requestOnlineStates(final @Nullable List<String> accIds) {
        if (PatchDispatcher.dispatch(new Object[]{accIds}, this, false, 144, 16).isSupported) {
            return;
        }
        AppMethodBeat.i(99244);
        // A null or empty list sends nothing and leaves pendingMap as it is.
        if (accIds == null || accIds.isEmpty()) {
            AppMethodBeat.o(99244);
            return;
        }
        ImApiRepository.getUserOnlineStates(new OnlineStateRequest(accIds, null))
                .subscribe(new ResultSubscriber<ArrayList<IMUserState>>(false) {
                    @Override
                    public void onSuccesses(@Nullable ArrayList<IMUserState> imUserStateList) {
                        AppMethodBeat.i(99181);
                        handleStates(imUserStateList);
                        AppMethodBeat.o(99181);
                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        if (PatchDispatcher.dispatch(new Object[]{t}, this, false, 141, 2).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(99180);
                        super.onError(t);
                        // On error the requested ids leave pendingMap so they can be queued again;
                        // cached states are left unchanged.
                        for (String accId : accIds) {
                            pendingMap.remove(accId);
                        }
                        AppMethodBeat.o(99180);
                    }

                    @Override
                    public void onFailure(@Nullable ResponseResult result) {
                        if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 141, 1).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(99179);
                        super.onFailure(result);
                        // Failure is handled the same way as an error: the ids are released and
                        // nothing is cached.
                        for (String accId : accIds) {
                            pendingMap.remove(accId);
                        }
                        AppMethodBeat.o(99179);
                    }

                    public void handleStates(@Nullable ArrayList<IMUserState> imUserStateList) {
                        if (PatchDispatcher.dispatch(new Object[]{imUserStateList}, this, false, 141, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(99178);
                        // Re-seeds the default NONE states if stateMap was emptied, for example by
                        // reset, before new states are written.
                        ensureInitialized();
                        for (String accId : accIds) {
                            pendingMap.remove(accId);
                        }
                        // A null or empty result still releases the pending ids but does not
                        // notify the listener.
                        if (imUserStateList == null || imUserStateList.isEmpty()) {
                            AppMethodBeat.o(99178);
                            return;
                        }
                        for (IMUserState imUserState : imUserStateList) {
                            // Entries without an accId are skipped; stateMap gets the converted
                            // state and userInfoMap the raw entry.
                            if (imUserState == null || TextUtils.isEmpty(imUserState.getAccId())) {
                                continue;
                            }
                            stateMap.put(imUserState.getAccId(), UserStateConverter.convert(imUserState));
                            userInfoMap.put(imUserState.getAccId(), imUserState);
                        }
                        // The listener is read once into a local, so a setListener or reset
                        // between the check and the call cannot cause a call on null.
                        UserStateListener currentListener = listener;
                        if (currentListener != null) {
                            currentListener.onStateChanged();
                        }
                        AppMethodBeat.o(99178);
                    }
                });
        AppMethodBeat.o(99244);
    }

    public void initDefaultStates() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 144, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(99239);
        // Each id gets NONE in both stateMap and defaultStates, overwriting any state already
        // stored for it.
        String[] ids = AccountTokenProvider.getAccountIds();
        for (String id : ids) {
            stateMap.put(id, ImUserStateEnum.NONE);
            defaultStates.put(id, ImUserStateEnum.NONE);
        }
        AppMethodBeat.o(99239);
    }

    public boolean shouldSkipRefresh() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 144, 4);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(99212);
        // 未开启实时状态，或距上次同步不足阈值时跳过
        if (!realtimeEnabled || System.currentTimeMillis() - lastSyncTime < CACHE_THRESHOLD) {
            AppMethodBeat.o(99212);
            return true;
        }
        AppMethodBeat.o(99212);
        return false;
    }

    public void ensureInitialized() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 144, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(99241);
        // Seeds only when stateMap is entirely empty; once any state is stored, the defaults are
        // not applied again.
        if (stateMap.isEmpty()) {
            initDefaultStates();
        }
        AppMethodBeat.o(99241);
    }

    public void queueFetch(String accId) {
        if (PatchDispatcher.dispatch(new Object[]{accId}, this, false, 144, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(99230);
        // Non-realtime branch: the id is queued only if it has no state or NONE. No flush is
        // scheduled here, so it is fetched only when flushPending next runs.
        if (!realtimeEnabled) {
            if (accId == null || pendingMap.containsKey(accId)) {
                AppMethodBeat.o(99230);
                return;
            }
            ImUserStateEnum state = stateMap.get(accId);
            if (state == null || state == ImUserStateEnum.NONE) {
                pendingMap.put(accId, ImUserStateEnum.NONE);
            }
            AppMethodBeat.o(99230);
            return;
        }
        // Realtime branch: null ids, ids in defaultStates, ids already pending, and ids scheduled
        // within CACHE_THRESHOLD are skipped; for example, an id scheduled at 10000 is ignored
        // until 70000.
        if (accId == null) {
            AppMethodBeat.o(99230);
            return;
        } else if (defaultStates.get(accId) != null) {
            AppMethodBeat.o(99230);
            return;
        } else if (pendingMap.containsKey(accId)) {
            AppMethodBeat.o(99230);
            return;
        } else {
            Long requestTime = requestTimes.get(accId);
            if (requestTime != null && System.currentTimeMillis() - requestTime < CACHE_THRESHOLD) {
                AppMethodBeat.o(99230);
                return;
            }
        }

        scheduleFetch(accId);
        AppMethodBeat.o(99230);
    }

    public void markPending(String accId) {
        if (PatchDispatcher.dispatch(new Object[]{accId}, this, false, 144, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(99232);
        // Queues the id without recording a time or scheduling a flush; accId must be non-null.
        pendingMap.put(accId, ImUserStateEnum.NONE);
        AppMethodBeat.o(99232);
    }

    public final void scheduleFetch(String accId) {
        if (PatchDispatcher.dispatch(new Object[]{accId}, this, false, 144, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(99236);
        // Each call posts another delayed message, but handleMessage removes the extra ones before
        // flushing.
        requestTimes.put(accId, System.currentTimeMillis());
        pendingMap.put(accId, ImUserStateEnum.NONE);
        handler.sendEmptyMessageDelayed(1, DELAY_MILLIS);
        AppMethodBeat.o(99236);
    }

    public void setListener(UserStateListener listener) {
        this.listener = listener;
    }

    public void removeState(String accId) {
        if (PatchDispatcher.dispatch(new Object[]{accId}, this, false, 144, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(99226);
        if (TextUtils.isEmpty(accId)) {
            AppMethodBeat.o(99226);
            return;
        }
        // Only stateMap changes; other maps keep their entries. If stateMap becomes empty, the
        // next ensureInitialized seeds the defaults again.
        stateMap.remove(accId);
        AppMethodBeat.o(99226);
    }

    public void putState(String accId, ImUserStateEnum state) {
        if (PatchDispatcher.dispatch(new Object[]{accId, state}, this, false, 144, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(99234);
        // Seeding first means a first write into an empty map does not stop the defaults from ever
        // being seeded.
        ensureInitialized();
        stateMap.put(accId, state);
        AppMethodBeat.o(99234);
    }

    public void reset() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 144, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(99203);
        // defaultStates and realtimeEnabled survive a reset, and queued handler messages stay; a
        // later flush finds pendingMap empty and returns.
        listener = null;
        lastSyncTime = 0L;
        stateMap.clear();
        pendingMap.clear();
        requestTimes.clear();
        userInfoMap.clear();
        AppMethodBeat.o(99203);
    }

    /**
     * Carries no data; the new values are already in stateMap and userInfoMap when it is called.
     */
    public interface UserStateListener {
        void onStateChanged();
    }

    /**
     * The static initializer runs once, when the nested class is first used, which makes the
     * shared instance lazy.
     */
    public static class InstanceHolder {
        public static final UserStateCache INSTANCE;

        static {
            AppMethodBeat.i(99187);
            INSTANCE = new UserStateCache();
            AppMethodBeat.o(99187);
        }

        public static UserStateCache get() {
            return INSTANCE;
        }
    }
}
