/*
 * Keeps the latest voice room status per group and fans each change out to listeners. Statuses
 * arrive two ways: pushed custom notifications handled by notificationListener, and server fetches
 * started by getStatus or fetchStatuses and answered by StatusFetchSubscriber. Both paths end in
 * updateStatuses, which writes statusCache, then notifies the listeners of each group status by
 * status, then notifies the global listeners once with the whole batch. Ids held in loadedGroupIds
 * are skipped when fetching, and a finished request removes its ids from that list. Pushed updates
 * flow only after registerNotificationListener, which pairs with unregisterNotificationListener.
 */
package app.expand

import com.bx.baseim.notification.CustomNotificationManager
import com.bx.im.repository.model.GroupVoiceRoomStatusInfo
import com.bx.im.repository.model.GroupVoiceRoomStatusRequest
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import chat.notification.action.BaseCustomNotificationAction
import im.api.ImApiRepository

/**
 * desc   : 查询管理类
 */
object GroupVoiceRoomStatusManager {

    /**
     * Global listeners are notified once per updateStatuses call with the full batch;
     * addGlobalStatusListener keeps the entries unique.
     */
    private val globalListeners = ArrayList<GroupStatusListener>()
    /**
     * Per-group listener lists are keyed by groupId and created on the first add. Lists are kept
     * even after they become empty.
     */
    private val groupListeners = HashMap<String, MutableList<GroupStatusListener>>()
    /**
     * Holds the latest status per groupId, and each later update for the same id overwrites it. No
     * method in this object removes entries.
     */
    private val statusCache = HashMap<String, GroupVoiceRoomStatusInfo>()

    // 用来缓存已经加载过的groupId
    private val loadedGroupIds = ArrayList<String>()

    /**
     * 通知监听回调
     */
    private val notificationListener: BaseCustomNotificationAction<GroupVoiceRoomStatusInfo> =
        object : BaseCustomNotificationAction<GroupVoiceRoomStatusInfo>(
            "1116",
            GroupVoiceRoomStatusInfo::class.java
        ) {
            // Runs for each matching custom notification. A null payload is ignored; otherwise the
            // single status goes through updateStatuses just like a fetched one.
            override fun handleEvent(
                notification: CustomNotification?,
                type: String?,
                data: GroupVoiceRoomStatusInfo?
            ) {
                // When the dispatcher reports the call as supported, it has handled the call and
                // the body is skipped. The same guard opens each method in this object.
                val patchResult = PatchDispatcher.dispatch(arrayOf(notification, type, data), this, false, 1390, 0);
                if (patchResult.isSupported) {
                    return;
                }
                // AppMethodBeat.i and AppMethodBeat.o mark entry and exit. Every later return path
                // calls o first, so each i is matched.
                AppMethodBeat.i(166252);
                data?.let { updateStatuses(it) }
                AppMethodBeat.o(166252);
            }

        }

    /**
     * 群房间状态请求回调
     */
    private class StatusFetchSubscriber(private val list: MutableList<String>) :
        ResultSubscriber<List<GroupVoiceRoomStatusInfo>>() {

        /**
         * Worked case: a request for [a, b, c] whose reply holds only b leaves list as [a, c]. The
         * update then sends blank statuses for a and c, followed by b's info.
         */
        override fun onSuccesses(model: List<GroupVoiceRoomStatusInfo>?) {
            val patchResult = PatchDispatcher.dispatch(arrayOf(model), this, false, 1391, 0);
            if (patchResult.isSupported) {
                return;
            }
            AppMethodBeat.i(166256);
            // A null model leaves the cache and listeners untouched.
            model?.let {
                for (info in it) {
                    // Dropping answered ids mutates the same list that fetchStatuses built.
                    // Afterwards it holds only the ids the server did not return.
                    val groupId = info.groupId
                    groupId?.also { id ->
                        list.remove(id)
                    }
                }
                // 构造未加载的空房间状态
                val newList = ArrayList<GroupVoiceRoomStatusInfo>()
                // Each unanswered id gets a blank status carrying only its groupId. This lets the
                // cache and listeners learn of those groups too.
                for (id in list) {
                    newList.add(GroupVoiceRoomStatusInfo().apply {
                        groupId = id
                    })
                }
                // Server entries are added after the blanks. An entry with a null groupId is kept
                // here, but updateStatuses skips it for the cache and group listeners while still
                // passing it to global listeners.
                newList.addAll(it)
                GroupVoiceRoomStatusManager.updateStatuses(*newList.toTypedArray())
            }
            AppMethodBeat.o(166256);
        }

        // 请求结束后将groupIds从已加载列表中移除
        override fun onComplete() {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 1391, 1);
            if (patchResult.isSupported) {
                return;
            }
            AppMethodBeat.i(166258);
            // Removes this request's ids from loadedGroupIds, so a later fetchStatuses call for
            // them is not filtered out.
            GroupVoiceRoomStatusManager.removeLoadedGroupIds(list)
            AppMethodBeat.o(166258);
        }
    }

    /**
     * 查询更新群房间状态
     */
    fun getStatus(groupId: String?): GroupVoiceRoomStatusInfo? {
        val patchResult = PatchDispatcher.dispatch(arrayOf(groupId), this, false, 1392, 1);
        if (patchResult.isSupported) {
            return patchResult.result as GroupVoiceRoomStatusInfo?;
        }
        AppMethodBeat.i(166266);

        // A null groupId returns null without any fetch.
        if (groupId != null) {
            // 首先从缓存中获取状态
            var statusInfo: GroupVoiceRoomStatusInfo?
            val cachedStatus = statusCache[groupId]
            // A cache hit returns at once and starts no request, so a cached status is not
            // refreshed by this call.
            if (cachedStatus != null) {
                statusInfo = cachedStatus;
                AppMethodBeat.o(166266);
                return statusInfo;
            }
            // 否则，去拉取服务端最新状态
            fetchStatuses(groupId)

        }
        // On a miss the caller gets null now. The fetched status arrives later through listeners
        // and is then in the cache for the next call.
        AppMethodBeat.o(166266);
        return null
    }

    /**
     * 更新群房间状态信息
     */
    fun updateStatuses(vararg statuses: GroupVoiceRoomStatusInfo) {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(statuses), this, false, 1392, 6);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(166271);
        // Per-group listeners get each status on its own, right after it is cached.
        for (statusInfo in statuses) {
            val groupId = statusInfo.groupId
            // Statuses without a groupId are neither cached nor sent to group listeners.
            if (groupId == null) {
                continue
            }
            // put in to cache
            statusCache[groupId] = statusInfo
            //notify listener
            groupListeners[groupId]?.also {
                for (listener in it) {
                    listener.onStatusChanged(statusInfo)
                }
            }
        }
        // Global listeners get the whole vararg once, including entries with a null groupId. An
        // empty call still notifies them with an empty array.
        for (listener in globalListeners) {
            listener.onStatusChanged(*statuses)
        }
        AppMethodBeat.o(166271);
    }

    /**
     * 获取未加载的groupId
     */
    private fun findUnloadedGroupIds(vararg groupIds: String): MutableList<String>? {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(groupIds), this, false, 1392, 3);
        if (patchResult.isSupported) {
            return patchResult.result as MutableList<String>?;
        }
        AppMethodBeat.i(166268);
        // Stays null until an unloaded id appears, so empty or all-loaded input returns null
        // rather than an empty list. Duplicate ids in the input are kept.
        var groupIdList: MutableList<String>? = null
        for (groupId in groupIds) {
            if (!isLoaded(groupId)) {
                groupIdList = groupIdList ?: ArrayList()
                groupIdList.add(groupId)
            }
        }
        AppMethodBeat.o(166268);
        return groupIdList
    }

    /**
     * groupId 是否已经存在
     */
    private fun isLoaded(groupId: String): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(groupId), this, false, 1392, 4);
        if (patchResult.isSupported) {
            return patchResult.result as Boolean;
        }
        AppMethodBeat.i(166269);
        // This is a linear search by string equality.
        val contains = loadedGroupIds.contains(groupId)
        AppMethodBeat.o(166269);
        return contains
    }

    /**
     * 移除已加载的groupId
     */
    private fun removeLoadedGroupIds(list: List<String>) {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(list), this, false, 1392, 5);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(166270);
        // removeAll drops every occurrence of each id in list.
        loadedGroupIds.removeAll(list)
        AppMethodBeat.o(166270);
    }

    /**
     * 获取群房间状态
     */
    fun fetchStatuses(vararg groupIds: String) {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(groupIds), this, false, 1392, 2);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(166267);
        // Only ids absent from loadedGroupIds are requested, and nothing is sent when none remain.
        val list: MutableList<String>? = findUnloadedGroupIds(*groupIds)
        if (list.isNullOrEmpty()) {
            AppMethodBeat.o(166267);
            return
        }
        val request = GroupVoiceRoomStatusRequest()
        list.forEach { request.addGroupId(it) }
        // The same list object goes to the subscriber, which later edits it and clears its ids
        // from loadedGroupIds.
        ImApiRepository.fetchGroupVoiceRoomStatus(request).subscribe(StatusFetchSubscriber(list))
        AppMethodBeat.o(166267);
    }

    /**
     * 添加全局监听
     */
    fun addGlobalStatusListener(listener: GroupStatusListener) {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(listener), this, false, 1392, 7);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(166272);
        // A listener already present is not added twice, so it is notified once per update.
        if (globalListeners.contains(listener)) {
            AppMethodBeat.o(166272);
            return
        }
        globalListeners.add(listener)
        AppMethodBeat.o(166272);
    }

    /**
     * 添加群监听
     */
    fun addGroupStatusListener(groupId: String?, listener: GroupStatusListener) {
        val patchResult = PatchDispatcher.dispatch(arrayOf(groupId, listener), this, false, 1392, 8);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(166273);
        // A null or empty groupId makes the listener global instead.
        if (groupId.isNullOrEmpty()) {
            addGlobalStatusListener(listener)
            AppMethodBeat.o(166273)
            return
        }
        var list = groupListeners[groupId]
        if (list == null) {
            list = ArrayList()
            groupListeners[groupId] = list
        }
        // Duplicate registration within one group is ignored. The same listener can still sit in
        // several groups and in the global list.
        if (list.contains(listener)) {
            AppMethodBeat.o(166273);
            return
        }
        list.add(listener)
        AppMethodBeat.o(166273);
    }

    fun registerNotificationListener() {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 1392, 0);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(166265);
        // Adds notificationListener to CustomNotificationManager. Call
        // unregisterNotificationListener to detach it.
        CustomNotificationManager.getInstance().addListener(notificationListener)
        AppMethodBeat.o(166265);
    }

    fun removeStatusListener(listener: GroupStatusListener) {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(listener), this, false, 1392, 9);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(166274);
        // Group lists are searched only when the listener was not global. A listener registered
        // both globally and per group therefore keeps its group registrations.
        if (!globalListeners.remove(listener)) {
            // Every group list is scanned, and emptied lists stay in the map.
            for (list in groupListeners.values) {
                list.remove(listener)
            }
        }
        AppMethodBeat.o(166274);
    }

    fun removeGroupStatusListener(groupId: String?, listener: GroupStatusListener) {
        val patchResult = PatchDispatcher.dispatch(arrayOf(groupId, listener), this, false, 1392, 10);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(166275);
        // A null or empty groupId falls back to the global-first removal in removeStatusListener.
        if (groupId.isNullOrEmpty()) {
            removeStatusListener(listener)
            AppMethodBeat.o(166275);
            return
        }
        // An unknown groupId is a no-op.
        groupListeners[groupId]?.apply {
            remove(listener)
        }
        AppMethodBeat.o(166275);
    }

    fun unregisterNotificationListener() {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 1392, 11);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(166276);
        CustomNotificationManager.getInstance().removeListener(notificationListener)
        AppMethodBeat.o(166276);
    }
}
