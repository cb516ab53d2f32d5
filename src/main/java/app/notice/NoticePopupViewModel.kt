/*
 * Loads the notice popup for a scene and publishes it, or null, through popupLiveData. loadNotice
 * reads a cached popup and the time of the last successful fetch. It fetches from NoticeApi when
 * the cache is empty or the last fetch is more than an hour old, and otherwise reuses the cache. A
 * successful fetch updates the timestamp and saves the popup as JSON through NoticeCacheHelper.
 * NoticeCacheHelper's KeyValueCache lives in the companion object and is created on first use.
 */
package app.notice

import android.app.Application
import android.text.TextUtils
import api.NoticeApi
import app.meta.JsonUtils
import app.vm.DisposableViewModel
import cache.CacheManager
import cache.KeyValueCache
import com.bx.core.repository.model.NoticePopupMo
import com.bx.core.repository.request.NoticeRequest
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2
import login.LoginHelper
import androidx.lifecycle.MutableLiveData

class NoticePopupViewModel(application: Application) : DisposableViewModel(application) {

    private val popupLiveData = MutableLiveData<NoticePopupMo?>()


    /**
     * Logged-out users always get null. The interval timestamp uses one key for all scenes, so a
     * fetch for any scene restarts the hour for every scene.
     */
    fun loadNotice(sceneKey: String?) {
        if (PatchDispatcher.dispatch(arrayOf(sceneKey), this, false, 2452, 1).isSupported) {
            return
        }
        AppMethodBeat.i(15747)
        if (!LoginHelper.isNotLoggedIn()) {
            val popupMo: NoticePopupMo? = cacheHelper.getCachedNotice(sceneKey)
            val lastTime: Long = CacheManager.getInstance().get("NoticePopupInterval", 0L)
            val now = System.currentTimeMillis()
            // 确定是否需要接口请求数据 缓存取不到  或者间隔已经3600s（1h）
            val needFetch = popupMo == null || now - lastTime > 3600 * 1000
            if (needFetch) {
                // The stale entry is dropped before the request, so a failed fetch leaves no
                // cached popup for this scene and the next call fetches again.
                if (popupMo != null) {
                    cacheHelper.getCacheStore()?.remove(sceneKey)
                }
                val request = NoticeRequest()
                request.sceneKey = sceneKey
                // Every outcome of the request sets popupLiveData: the model on success, null on
                // error or failure.
                register(NoticeApi.queryNoticePopup(request).subscribeWith(object : ResultSubscriber<NoticePopupMo>() {
                    override fun onSuccess(model: NoticePopupMo) {
                        if (PatchDispatcher.dispatch(arrayOf<Any?>(model), this, false, 2450, 0).isSupported) {
                            return
                        }
                        AppMethodBeat.i(15726)
                        popupLiveData.setValue(model)
                        // The timestamp is written only on success, so errors and failures do not
                        // delay the next fetch.
                        CacheManager.getInstance().put("NoticePopupInterval", System.currentTimeMillis())
                        cacheHelper.saveNotice(sceneKey, model)
                        AppMethodBeat.o(15726)
                    }

                    override fun onError(e: Throwable) {
                        if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 2450, 1).isSupported) {
                            return
                        }
                        AppMethodBeat.i(15731)
                        super.onError(e)
                        popupLiveData.setValue(null)
                        AppMethodBeat.o(15731)
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        if (PatchDispatcher.dispatch(arrayOf(code, msg), this, false, 2450, 2).isSupported) {
                            return
                        }
                        AppMethodBeat.i(15732)
                        super.onFailure(code, msg)
                        popupLiveData.setValue(null)
                        AppMethodBeat.o(15732)
                    }
                }))
            } else {
                popupLiveData.setValue(popupMo)
            }
        } else {
            popupLiveData.setValue(null)
        }
        AppMethodBeat.o(15747)
    }

    fun getPopupLiveData() = popupLiveData

    private class NoticeCacheHelper {
        fun getCachedNotice(scene: String?): NoticePopupMo? {
            val result = PatchDispatcher.dispatch(arrayOf(scene), this, false, 2449, 4)
            if (result.isSupported) {
                return result.result as NoticePopupMo?
            }
            AppMethodBeat.i(15700)
            // Only the scene "push_notice_im" is ever read back. saveNotice stores any non-empty
            // scene, but other scenes always read as null here and so always trigger a fetch.
            if (scene != null && TextUtils.equals(scene, "push_notice_im")) {
                val cacheStore = ensureCache()
                val cachedString: String? = cacheStore?.get(scene, "")
                if (!TextUtils.isEmpty(cachedString)) {
                    try {
                        val popupMo = JsonUtils.fromJson(cachedString, NoticePopupMo::class.java)
                        AppMethodBeat.o(15700)
                        return popupMo
                    } catch (ignore: Throwable) {
                        Logger2.i("Notice Parse Fail")
                    }
                }
            }
            AppMethodBeat.o(15700)
            return null
        }

        fun saveNotice(scene: String?, popupMo: NoticePopupMo?) {
            if (PatchDispatcher.dispatch(arrayOf(scene, popupMo), this, false, 2449, 1).isSupported) {
                return
            }
            AppMethodBeat.i(15693)
            // Empty scenes and null models are skipped, so nothing is written for them.
            if (TextUtils.isEmpty(scene) || popupMo == null) {
                AppMethodBeat.o(15693)
                return
            }
            val cache = ensureCache()
            cache?.put(scene, JsonUtils.toJson(popupMo))
            AppMethodBeat.o(15693)
        }

        fun getCacheStore(): KeyValueCache? {
            AppMethodBeat.i(15708)
            val cache = ensureCache()
            AppMethodBeat.o(15708)
            return cache
        }

        private fun ensureCache(): KeyValueCache? {
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2449, 0)
            if (result.isSupported) {
                return result.result as KeyValueCache?
            }
            AppMethodBeat.i(15689)
            // The store is created lazily and kept in the companion, so all view model instances
            // share one cache.
            if (NoticePopupViewModel.cache == null) {
                NoticePopupViewModel.cache = KeyValueCache("NoticePopupCache")
            }
            AppMethodBeat.o(15689)
            return NoticePopupViewModel.cache
        }
    }

    companion object {
        /**
         * Shared by every instance and set only by ensureCache.
         */
        private var cache: KeyValueCache? = null
        private val cacheHelper = NoticeCacheHelper()
    }
}
