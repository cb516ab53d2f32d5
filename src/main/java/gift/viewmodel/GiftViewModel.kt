/*
 * Holds the gift panel's state as LiveData: the list of tabs, one gift list per tab, the gift
 * remembered as selected in each tab, and the selected tab and gift pair. loadGift fills the tabs
 * and per-tab gifts from the network, and loadBackpack later fills the backpack tab, whose id it
 * finds in the loaded tabs. Both go through updateTabGifts, which keeps each tab's selection.
 * selectTab and selectTabGift drive selection and record the tabs the user has opened.
 * clearRedDots later clears red dots for those tabs off the main thread. A notification listener
 * is registered in init and removed in onCleared, and every notification raises refreshSignal.
 */
package gift.viewmodel

import android.app.Application
import androidx.annotation.WorkerThread
import retry.RetryTransformer as RetryOnFailure
import com.bx.baseim.model.gift.BxGiftInfo
import com.bx.baseim.notification.CustomNotificationManager
import com.bx.im.repository.model.BxBackpackResult
import com.bx.im.repository.model.BxImGiftRequest
import com.bx.im.repository.model.BxImGiftResult
import com.bx.im.repository.model.TabInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import im.group.notify.DefaultNotificationHandler
import im.api.ImApiRepository
import androidx.lifecycle.MutableLiveData
import reddot.RedDotManager
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subscribers.DisposableSubscriber

/**
 * 管理多标签礼物数据。
 */
class GiftViewModel(
    application: Application
) : app.gift.GiftViewModel(application) {

    private val loading = MutableLiveData<Boolean>()
    private val tabs = MutableLiveData<List<TabInfo>>()
    /**
     * Filled lazily by getGiftsLive, so each tab id keeps one LiveData instance for the
     * ViewModel's lifetime.
     */
    private val giftsByTab = mutableMapOf<String, MutableLiveData<List<BxGiftInfo>>>()
    /**
     * Selection remembered per tab, even when the tab is not shown; a null value means the last
     * update left that tab with nothing selected.
     */
    private val selectedGifts = mutableMapOf<String, BxGiftInfo?>()
    private val selectedTabGift = MutableLiveData<Pair<TabInfo?, BxGiftInfo?>>()
    private val refreshSignal = MutableLiveData<Boolean>()
    /**
     * Tab ids opened via selectTab and not yet handled by clearRedDots. Guarded by synchronized
     * because clearRedDots reads and trims it on a computation thread.
     */
    private val touchedTabs = mutableSetOf<String>()
    private val resetSignal = MutableLiveData<Boolean>()
    private val selectedTabIdLive = MutableLiveData<String?>()
    /**
     * Plain copy of the selected tab, readable at once, while selectedTabIdLive gets the same
     * value through postValue.
     */
    private var selectedTabId: String? = null
    /**
     * Lets the base handler process every custom notification, then sets refreshSignal to true
     * whatever the type or data.
     */
    private val notificationListener = object : DefaultNotificationHandler() {
        override fun handleEvent(notification: CustomNotification?, type: String?, data: Any?) {
            // When PatchDispatcher reports the call as supported, the method returns at once and
            // skips its own body. The same check opens most methods below.
            if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1000, 0).isSupported) {
                return
            }
            AppMethodBeat.i(157139)
            super.handleEvent(notification, type, data)
            refreshSignal.setValue(true)
            AppMethodBeat.o(157139)
        }
    }

    init {
        // 初始化
        AppMethodBeat.i(157316)
        // Must be paired with the removeListener call in onCleared, or the manager would keep this
        // ViewModel reachable.
        CustomNotificationManager.getInstance().addListener(notificationListener)
        AppMethodBeat.o(157316)
    }

    fun loadGift(toToken: String) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(toToken), this, false, 1005, 3).isSupported) {
            return
        }
        AppMethodBeat.i(157244)
        // Requests the gift modules with a fixed first argument of 1 and the receiver's token.
        val ob: Flowable<ResponseResult<BxImGiftResult>> = ImApiRepository.sendImGift(
            BxImGiftRequest(1, toToken)
        )
        val subscriber = object : ResultSubscriber<BxImGiftResult>() {
            public override fun onSuccesses(r: BxImGiftResult?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(r), this, false, 1003, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(157169)
                super.onSuccesses(r)
                // A null result changes nothing, so tabs and gifts keep their previous values.
                if (r != null) {
                    val result: BxImGiftResult = r
                    result.rebuildModuleList()
                    result.moduleList?.run {
                        // 更新礼物数据
                        for (moduleInfo in this) {
                            val tabId: String? = moduleInfo.tabId
                            // 跳过背包
                            val hasTabId =
                                tabId != null && tabId.isNotEmpty() && !moduleInfo.isBackPack
                            if (hasTabId) {
                                updateTabGifts(moduleInfo.tabId!!, moduleInfo.giftList)
                            }
                        }
                    }

                    // The per-tab gift lists are published before the tabs, so observers that
                    // react to new tabs already find each tab's gifts set.
                    tabs.setValue(result.transformTabInfo())

                    // Effect preloading runs on an io thread so it stays off the main thread that
                    // delivers this callback.
                    result.moduleList?.run {
                        Single.just(this)
                            .subscribeOn(Schedulers.io())
                            .subscribe(TabGiftEffectConsumer.getInstance())
                    }
                }
                AppMethodBeat.o(157169)
            }
        }
        // The request is retried through RetryOnFailure, and the results are delivered on the main
        // thread, where setValue is allowed.
        ob.retryWhen(RetryOnFailure(3, 3000))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(subscriber)
        // Passes the subscriber to the base class's register.
        register(subscriber)
        AppMethodBeat.o(157244)
    }

    fun getResetSignal(): MutableLiveData<Boolean> {
        return resetSignal
    }

    fun getSelectedTabId(): String? {
        return selectedTabId
    }

    fun getSelectedTabIdLive(): MutableLiveData<String?> {
        return selectedTabIdLive
    }

    fun getRefreshSignal(): MutableLiveData<Boolean> {
        return refreshSignal
    }

    fun getSelectedTabGift(): MutableLiveData<Pair<TabInfo?, BxGiftInfo?>> {
        return selectedTabGift
    }

    /**
     * Creates the LiveData on first request and returns that same instance afterwards. Views can
     * therefore observe a tab before its gifts arrive and still get the later setValue.
     */
    fun getGiftsLive(tabId: String): MutableLiveData<List<BxGiftInfo>> {
        PatchDispatcher.dispatch(arrayOf<Any?>(tabId), this, false, 1005, 7).also {
            if (it.isSupported) {
                return it.result as MutableLiveData<List<BxGiftInfo>>
            }
        }
        AppMethodBeat.i(157261)
        var giftsLive = giftsByTab[tabId]
        if (giftsLive == null) {
            giftsLive = MutableLiveData()
            giftsByTab[tabId] = giftsLive
        }
        AppMethodBeat.o(157261)
        return giftsLive
    }

    fun getTabs(): MutableLiveData<List<TabInfo>> {
        return tabs
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    /**
     * Publishes a new gift list for a tab and chooses which gift in it is selected, marking
     * isSelected on the list's items.
     */
    fun updateTabGifts(tabId: String, list: List<BxGiftInfo>?) {
        PatchDispatcher.dispatch(arrayOf<Any?>(tabId, list), this, false, 1005, 5).also {
            if (it.isSupported) {
                return
            }
        }
        AppMethodBeat.i(157259)
        // The gift remembered for this tab before the new list arrives; it decides which selection
        // branch runs.
        val old: BxGiftInfo? = selectedGifts[tabId]
        // The highest valid index in the new list. A null list counts as size 1 and an empty list
        // gives -1, so both clamp to 0.
        val maxIndex = Math.max((list?.size ?: 1) - 1, 0)
        var current: BxGiftInfo?
        if (old != null) {
            current = null
            var selected = false
            // 判断所选礼物在新列表中是否是已选
            list?.forEach {
                // Marks only the gift whose id matches the old selection; every other gift in the
                // new list is unmarked.
                it.isSelected = it.giftId == old.giftId
                if (it.giftId == old.giftId) {
                    current = it
                    selected = true
                }
            }

            // 如果新列表不包含旧选中项
            if (!selected) {
                // The tab's LiveData still holds the previous list here, because the new list is
                // only set further down. The old gift's position is read from that previous list.
                val giftList = getGiftsLive(tabId!!).getValue()

                // Stays 0 if the old gift is also missing from the previous list, so the first
                // gift is then selected.
                var index = 0
                giftList?.run {
                    forEachIndexed { idx, giftInfo ->
                        if (giftInfo.giftId == old.giftId) {
                            index = idx
                        }
                    }
                }
                // For example, if the old gift was at index 4 and the new list has 3 gifts, the
                // index becomes min(4, 2) = 2 and the last gift is selected. If the new list is
                // empty, no gift matches and current stays null.
                index = Math.min(index, maxIndex)

                list?.run {
                    forEachIndexed { idx, giftInfo ->
                        giftInfo.isSelected = idx == index
                        if (idx == index) {
                            current = giftInfo
                        }
                    }
                }
            }
        } else {
            // With no earlier selection for this tab, the first gift becomes selected. An empty or
            // null list leaves nothing selected.
            current = list?.getOrNull(0)
            current?.isSelected = true
        }
        selectedGifts[tabId!!] = current
        getGiftsLive(tabId).setValue(list)
        // 数据变更时，更新已选礼物
        val value: Pair<TabInfo?, BxGiftInfo?>? = selectedTabGift.getValue()
        val tabInfo: TabInfo? = value?.first
        // The selected pair is re-emitted only when this tab is the one in that pair and the
        // selected gift id actually changed. This avoids spurious updates for background tabs.
        if (tabId == tabInfo?.tabId && old?.giftId != current?.giftId) {
            selectedTabGift.setValue(Pair(tabInfo, current))
        }
        AppMethodBeat.o(157259)
    }

    fun reset() {
        PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1005, 15).also {
            if (it.isSupported) {
                return
            }
        }
        AppMethodBeat.i(157310)
        // Only raises the signal; no state held by this ViewModel is cleared.
        resetSignal.setValue(true)
        AppMethodBeat.o(157310)
    }

    /**
     * 清掉tabId的限时标记
     *
     * @param tabInfo the tab info
     */
    fun clearDeadlineIcon(tabInfo: TabInfo) {
        PatchDispatcher.dispatch(arrayOf<Any?>(tabInfo), this, false, 1005, 13).also {
            if (it.isSupported) {
                return
            }
        }
        AppMethodBeat.i(157303)
        val tabId = tabInfo.tabId
        // Builds fresh TabInfo copies instead of editing the old ones, so observers get a new
        // list. Only the matching tab loses its deadlineIcon, and every tab keeps its hasRedDot.
        // With no tabs loaded, an empty list is published.
        val tmp = ArrayList<TabInfo>()
        val oldTabs: List<TabInfo> = tabs.getValue() ?: mutableListOf()
        for (t in oldTabs) {
            val p = TabInfo(t.tabId, t.tabName, t.tabType, t.tips)
            p.hasRedDot = t.hasRedDot
            p.deadlineIcon = if (t.tabId == tabId) null else t.deadlineIcon
            tmp.add(p)
        }
        tabs.setValue(tmp)
        AppMethodBeat.o(157303)
    }

    /**
     * 清除已浏览过的标签下礼物的红点，并清掉这些标签的红点和限时标记
     */
    fun clearRedDots() {
        PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1005, 14).also {
            if (it.isSupported) {
                return
            }
        }
        AppMethodBeat.i(157307)
        // Takes a snapshot under the lock, so tabs touched while this runs are neither processed
        // nor removed below.
        val ob = Flowable.fromIterable(synchronized(touchedTabs) { touchedTabs.toList() })
            .subscribeOn(Schedulers.computation())
        val observer = object : DisposableSubscriber<String>() {
            private var hasChanged = false
            private val visitedTabIds: HashSet<String>

            init {
                AppMethodBeat.i(157208)
                visitedTabIds = HashSet()
                AppMethodBeat.o(157208)
            }

            @WorkerThread
            override fun onNext(tabId: String) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(tabId), this, false, 1004, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(157196)
                // Recorded even when no gift changes, so the tab is still removed from touchedTabs
                // in onComplete.
                visitedTabIds.add(tabId)
                val giftList = getGiftsLive(tabId).getValue()
                var changed = false
                giftList?.run {
                    for (gift in this) {
                        var tagId = gift.tagId
                        // Gifts without a tagId have no red dot entry and are skipped.
                        if (tagId.isNullOrEmpty()) continue
                        var usedGiftTable = RedDotManager.getInstance().getRedDotInfo(gift.tagId)
                        if (usedGiftTable != null && usedGiftTable.show) {
                            RedDotManager.getInstance().setShow(gift.tagId, false)
                            changed = true
                        }
                    }
                }
                if (changed) {
                    hasChanged = true
                    // Re-posts the same list instance; postValue is used because this runs on a
                    // computation thread.
                    getGiftsLive(tabId).postValue(giftList)
                }
                AppMethodBeat.o(157196)
            }

            @WorkerThread
            override fun onComplete() {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1004, 1).isSupported) {
                    return
                }
                AppMethodBeat.i(157204)
                // Tab flags are rebuilt only if at least one gift red dot was hidden. Then every
                // visited tab loses both its red dot and its deadline icon, while other tabs keep
                // their flags.
                if (hasChanged) {
                    val tmp = ArrayList<TabInfo>()
                    val oldTabs: List<TabInfo> = tabs.getValue() ?: mutableListOf()
                    for (t in oldTabs) {
                        val p = TabInfo(t.tabId, t.tabName, t.tabType, t.tips)
                        val tabId = t.tabId
                        if (!tabId.isNullOrEmpty() && visitedTabIds.contains(tabId)) {
                            p.hasRedDot = false
                            p.deadlineIcon = null
                        } else {
                            p.hasRedDot = t.hasRedDot
                            p.deadlineIcon = t.deadlineIcon
                        }
                        tmp.add(p)
                    }
                    tabs.postValue(tmp)
                }
                // Removes only the ids in the snapshot, so a tab added by selectTab during the run
                // is kept for the next call.
                synchronized(touchedTabs) { touchedTabs.removeAll(visitedTabIds) }
                AppMethodBeat.o(157204)
            }

            override fun onError(t: Throwable?) {
            }
        }
        ob.subscribeWith(observer)
        register(observer)

        AppMethodBeat.o(157307)
    }

    /**
     * Updates the plain field at once and posts to the LiveData, which may notify observers later.
     * Callers on any thread can use it.
     */
    fun setSelectedTabId(tabId: String?) {
        PatchDispatcher.dispatch(arrayOf<Any?>(tabId), this, false, 1005, 1).also {
            if (it.isSupported) {
                return
            }
        }
        AppMethodBeat.i(157241)
        selectedTabId = tabId
        selectedTabIdLive.postValue(tabId)
        AppMethodBeat.o(157241)
    }

    /**
     * Always re-emits the pair when the tab has an id, even if the gift is null. A null gift
     * leaves the remembered selection and the isSelected flags unchanged.
     */
    fun selectTabGift(tabInfo: TabInfo?, gift: BxGiftInfo?) {
        PatchDispatcher.dispatch(arrayOf<Any?>(tabInfo, gift), this, false, 1005, 9).also {
            if (it.isSupported) {
                return
            }
        }
        AppMethodBeat.i(157268)
        if (tabInfo != null) {
            val tabId = tabInfo.tabId
            if (tabId != null) {
                selectedTabGift.setValue(Pair(tabInfo, gift))
                if (gift != null) {
                    selectedGifts[tabId] = gift
                    val gifts = getGiftsLive(tabId).getValue()
                    gifts?.run {
                        for (it in this) {
                            // Marks only the gift with the matching id as selected, then sets the
                            // same list again so observers redraw.
                            it.isSelected = it.giftId == gift.giftId
                        }
                        getGiftsLive(tabId).setValue(this)
                    }
                }
            }
        }
        AppMethodBeat.o(157268)
    }

    /**
     * 切换到tabId对应的标签：清掉其限时标记，恢复其已选礼物，并记录为已浏览
     */
    fun selectTab(tabId: String?) {
        PatchDispatcher.dispatch(arrayOf<Any?>(tabId), this, false, 1005, 8).also {
            if (it.isSupported) {
                return
            }
        }
        AppMethodBeat.i(157265)
        if (tabId != null) {
            // Looks up the TabInfo in the current tabs. If the id is unknown, selectTabGift
            // receives null and emits nothing, but the id is still recorded as touched.
            val tabInfo: TabInfo? = tabs.getValue()?.firstOrNull {
                it.tabId == tabId
            }
            if (tabInfo != null && tabInfo.hasDeadlineIcon()) {
                clearDeadlineIcon(tabInfo)
            }
            // Restores the gift remembered for this tab, or null if none was stored yet.
            selectTabGift(tabInfo, selectedGifts[tabId])
            synchronized(touchedTabs) { touchedTabs.add(tabId) }
        }
        AppMethodBeat.o(157265)
    }

    override fun onCleared() {
        PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1005, 2).also {
            if (it.isSupported) {
                return
            }
        }
        AppMethodBeat.i(157242)
        CustomNotificationManager.getInstance().removeListener(notificationListener)
        super.onCleared()
        AppMethodBeat.o(157242)
    }

    /**
     * Returns the id of the first tab whose isBackpack is true, or null if no tabs are loaded or
     * none matches.
     */
    fun getBackpackTabId(): String? {
        PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1005, 12).also {
            if (it.isSupported) {
                return it.result as String?
            }
        }
        AppMethodBeat.i(157299)
        var result: String? = null

        // 找到背包tab的tabId
        tabs.getValue()?.firstOrNull {
            it.isBackpack()
        }?.run {
            result = tabId
        }
        AppMethodBeat.o(157299)
        return result
    }

    fun loadBackpack() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1005, 4).isSupported) {
            return
        }
        AppMethodBeat.i(157247)
        // The backpack gifts only reach the panel after loadGift has published the tabs, because
        // the target tab id comes from them.
        val ob = ImApiRepository.fetchBackpack()
        val subscriber = object : ResultSubscriber<BxBackpackResult>() {
            public override fun onSuccesses(r: BxBackpackResult?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(r), this, false, 1001, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(157144)
                super.onSuccesses(r)
                val backpackTabId: String? = getBackpackTabId()
                // When no backpack tab exists yet, the fetched gifts are dropped.
                if (!backpackTabId.isNullOrEmpty()) {
                    updateTabGifts(backpackTabId, r?.giftList)
                }
                AppMethodBeat.o(157144)
            }
        }
        // Retried through RetryOnFailure with a shorter second argument than loadGift uses. Unlike
        // loadGift, no observeOn is applied here.
        ob.retryWhen(RetryOnFailure(3, 1000))
            .subscribeWith(subscriber)
        register(subscriber)
        AppMethodBeat.o(157247)
    }
}
