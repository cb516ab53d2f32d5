/*
 * Holds the IM search screen's state in LiveData: the search history for each user, recommended
 * users, a hint text and a switch for reporting. History is read from a KeyValueCache on an io
 * thread and delivered on the main thread. addHistory and clearHistory then edit it in memory and
 * write each change back to the same store, under a key derived from the current user's uid.
 * Recommended users come from ImApiRepository and land in recommendUsersLiveData, which gets null
 * on failure or error. Each method first asks PatchDispatcher and returns early when it reports
 * the call as supported, and AppMethodBeat.i and o bracket the remaining work with matching ids.
 */
package app.imsearch

import android.app.Application
import android.text.TextUtils

import cache.KeyValueCache
import app.meta.JsonUtils
import app.meta.Md5Util
import track.Tracker
import app.user2.UserManager

import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.im.repository.model.IMSearchResult
import com.bx.im.repository.model.IMSearchResultList
import com.bx.im.repository.model.RecommendUser
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher

import im.api.ImApiRepository

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class SearchViewModel(application: Application) : BXBaseViewModel(application) {
    private val pageName = "bixin_im_search"
    private val historyKey = "key_history"
    private val historyStore = KeyValueCache(pageName)
    /**
     * Holds the history newest first; addHistory takes the older entries from this value, not from
     * the store.
     */
    private val historyLiveData = MutableLiveData<ArrayList<String>>()
    private val recommendUsersLiveData = MutableLiveData<List<RecommendUser>>()
    /**
     * The tab index, search results and keyword holders are only exposed through getters here; no
     * method of this class sets them.
     */
    private val tabIndexLiveData = MutableLiveData<Int>()
    private val searchResultsLiveData = MutableLiveData<List<IMSearchResultList>>()
    private val keywordLiveData = MutableLiveData<String>()
    private val hintLiveData = MutableLiveData<String>()
    /**
     * Starts true, so reportSearchResult sends nothing until setSuppressReport(false) is called.
     */
    private var suppressReport = true

    fun loadSearchHistory() {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 1809, 0)
        if (patchRedirect.isSupported) {
            return
        }
        AppMethodBeat.i(172038)
        // register receives the Disposable returned by subscribe.
        register(
                Observable.create(ObservableOnSubscribe<ArrayList<String>> {
                    val patchRedirect1 = PatchDispatcher.dispatch(arrayOf(it), this, false, 1807, 0)
                    if (patchRedirect1.isSupported) {
                        return@ObservableOnSubscribe
                    }
                    AppMethodBeat.i(172010)
                    // A missing key yields the empty default, which skips parsing and emits an
                    // empty list.
                    val historyJson = historyStore.getString(buildHistoryKey(), "")
                    val historyList = ArrayList<String>()
                    if (!TextUtils.isEmpty(historyJson)) {
                        // A null parse result also leaves the list empty.
                        val list = JsonUtils.fromJson(historyJson, HistoryListToken())
                        list?.let { list1 ->
                            historyList.addAll(list1)
                        }
                    }
                    it.onNext(historyList)
                    it.onComplete()
                    AppMethodBeat.o(172010)
                }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            val patchRedirect1 = PatchDispatcher.dispatch(arrayOf(it), this, false, 1808, 0)
                            if (patchRedirect1.isSupported) {
                                return@subscribe
                            }
                            AppMethodBeat.i(172018)
                            historyLiveData.setValue(it)
                            AppMethodBeat.o(172018)
                        }
        )
        AppMethodBeat.o(172038)
    }

    fun addHistory(content: String?) {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(content), this, false, 1809, 2)
        if (patchRedirect.isSupported) {
            return
        }
        AppMethodBeat.i(172043)

        // Null and empty text are ignored, and AppMethodBeat.o is called before returning so the
        // i/o pair stays matched.
        if (TextUtils.isEmpty(content)) {
            AppMethodBeat.o(172043)
            return
        }
        // The new entry goes first, followed by the older entries without duplicates
        val list = ArrayList<String>()
        content?.let { list.add(it) }
        historyLiveData.getValue()?.let {
            // Example: history [a, b, c] plus b gives [b, a, c], and plus d gives [d, a, b, c];
            // the list has no length limit.
            list.addAll(it.filter { history -> history != content }
            )
        }
        historyLiveData.setValue(list)
        // The same list is stored under the per-user key, so a later loadSearchHistory returns it.
        historyStore.put(buildHistoryKey(), list)

        AppMethodBeat.o(172043)
    }

    fun clearHistory() {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 1809, 1)
        if (patchRedirect.isSupported) {
            return
        }
        AppMethodBeat.i(172040)
        // Removing the stored entry makes the next load read the empty default, and the empty list
        // posted next keeps observers in step.
        historyStore.remove(buildHistoryKey())
        historyLiveData.setValue(ArrayList())
        AppMethodBeat.o(172040)
    }

    private fun buildHistoryKey(): String {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 1809, 3)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }

        AppMethodBeat.i(172045)
        // The key is key_history_ followed by the MD5 of the uid, so each signed-in user has a
        // separate history in the shared store.
        val key = historyKey + "_" + Md5Util.md5(UserManager.getInstance().uid)
        AppMethodBeat.o(172045)
        return key
    }

    fun loadRecommendUsers() {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 1809, 4)
        if (patchRedirect.isSupported) {
            return
        }
        AppMethodBeat.i(172046)
        val observable = ImApiRepository.fetchRecommendUsers()
        // Each override calls its super method before updating the LiveData.
        val subscriber = object : ResultSubscriber<List<RecommendUser>?>(false) {

            override fun onSuccess(model: List<RecommendUser>?) {
                val patchRedirect1 = PatchDispatcher.dispatch(arrayOf<Any?>(model), this, false, 1805, 0)
                if (patchRedirect1.isSupported) {
                    return
                }
                AppMethodBeat.i(172006)
                super.onSuccess(model)
                recommendUsersLiveData.setValue(model)
                AppMethodBeat.o(172006)
            }

            override fun onFailure(code: String?, msg: String?) {
                val patchRedirect1 = PatchDispatcher.dispatch(arrayOf<Any?>(code, msg), this, false, 1805, 1)
                if (patchRedirect1.isSupported) {
                    return
                }
                AppMethodBeat.i(172008)
                super.onFailure(code, msg)
                // Failure and error both post null, so observers see null, not an empty list, when
                // no recommendations arrive.
                recommendUsersLiveData.setValue(null)
                AppMethodBeat.o(172008)
            }

            override fun onError(e: Throwable) {
                val patchRedirect1 = PatchDispatcher.dispatch(arrayOf<Any>(e), this, false, 1805, 2)
                if (patchRedirect1.isSupported) {
                    return
                }
                AppMethodBeat.i(172009)
                super.onError(e)
                // Same null signal as onFailure.
                recommendUsersLiveData.setValue(null)
                AppMethodBeat.o(172009)
            }
        }
        // Subscribing starts the request, and the subscriber is then passed to register.
        observable.subscribeWith(subscriber)
        register(subscriber)
        AppMethodBeat.o(172046)
    }

    fun reportSearchResult(content: String?, data: List<IMSearchResult>?) {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any?>(content, data), this, false, 1809, 6)
        if (patchRedirect.isSupported) {
            return
        }
        AppMethodBeat.i(172050)
        if (suppressReport) {
            AppMethodBeat.o(172050)
            return
        }
        // have_result is "0" for null or empty data and "1" otherwise.
        val hasResult = if (data.isNullOrEmpty()) "0" else "1"
        LinkedHashMap<String, String?>().run {
            put("content", content)
            put("have_result", hasResult)
            // Sends the ordered map of content and have_result to Tracker under fixed page and
            // element ids.
            Tracker.track("PageId-A2BFA2A9", "ElementId-BHBD332D", this)

        }
        AppMethodBeat.o(172050)
    }

    fun saveHistory(history: String) {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any>(history), this, false, 1809, 5)
        if (patchRedirect.isSupported) {
            return
        }
        AppMethodBeat.i(172048)
        // Only hintLiveData changes; the history list and the store stay as they are.
        hintLiveData.setValue(history)
        AppMethodBeat.o(172048)
    }

    fun getHistoryLiveData(): MutableLiveData<ArrayList<String>> {
        return historyLiveData
    }

    fun getRecommendUsersLiveData(): MutableLiveData<List<RecommendUser>> {
        return recommendUsersLiveData
    }

    fun getTabIndexLiveData(): MutableLiveData<Int> {
        return tabIndexLiveData
    }

    fun getHintLiveData(): MutableLiveData<String> {
        return hintLiveData
    }

    fun getSearchResultsLiveData(): MutableLiveData<List<IMSearchResultList>> {
        return searchResultsLiveData
    }

    fun getKeywordLiveData(): MutableLiveData<String> {
        return keywordLiveData
    }

    fun setSuppressReport(suppressReport: Boolean) {
        this.suppressReport = suppressReport

    }

    companion object
}
