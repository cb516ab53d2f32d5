/*
 * Holds the H5 offline package configuration in memory and gives each valid item a cached
 * ConfigResolver that refreshes and preloads it. A lifecycle hook waits for a resumed activity
 * while the user is logged in, fetches the config on an IO thread and passes it to updateConfig,
 * which refreshes every valid item and starts preload for warm-up ones. mergeItems and removeItems
 * edit the held list in place, while preload and removePreloadCallback find an item by key and
 * attach or detach callbacks on its resolver. The synchronized methods lock the same singleton, so
 * the list and the resolver map change together.
 */
package com.velvatra.android.h5container.preload.download

import android.app.Activity
import android.app.Application

import androidx.annotation.MainThread

import com.google.gson.Gson
import com.elralix.net.ApiServiceManager
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.NetSubscriber
import com.elralix.net.response.ResponseFunc
import com.velvatra.accountservice.AccountService
import com.velvatra.android.h5container.preload.data.H5OfflineJson
import com.velvatra.android.h5container.preload.data.OfflineItem
import com.velvatra.environment.EnvironmentService

import support.ActivityLifecycleAdapter
import support.PreloadCallback

import retrofit2.http.GET

import io.reactivex.Flowable as Observable2
import io.reactivex.schedulers.Schedulers

class H5PreloadConfigManager {
    /**
     * Stays null until updateConfig gets a non-null config, so every lookup finds nothing before
     * the first fetch.
     */
    private var offlineJson: H5OfflineJson? = null

    @Host("https://api.service.example")
    interface H5OfflineApi {
        @GET("sys/h5/query/offline/records")
        fun config(): Observable2<ResponseResult<H5OfflineJson>>
    }

    private object Holder {
        val manager = H5PreloadConfigManager()
    }

    private val gson by lazy {
        Gson()
    }
    /**
     * Entries are only ever added, so resolvers for removed items or older versions stay in the
     * map.
     */
    private val resolvers = mutableMapOf<String, ConfigResolver>()

    @MainThread
    fun preload(key: String, preloadCallback: PreloadCallback) {
        // Fails at once for an unknown key or invalid item; otherwise the callback is added before
        // startPreload so it is registered for that run.
        val item = findItemByKey(key)
        if (item == null) {
            preloadCallback.onFail()
        } else {
            val resolver = getResolver(item)

            if (resolver == null) {
                preloadCallback.onFail()
            } else {
                resolver.addCallback(preloadCallback)
                resolver.startPreload()
            }
        }
    }

    @MainThread
    fun removePreloadCallback(key: String, preloadCallback: PreloadCallback) {
        val item = findItemByKey(key)
        if (item != null) {
            val resolver = getResolver(item)
            resolver?.removeCallback(preloadCallback)
        }
    }

    @Synchronized
    fun findItemByKey(key: String): OfflineItem? {
        // Returns the first item with this key that is valid, since getResolver returns null for
        // invalid items; the lookup also creates and caches its resolver.
        offlineJson?.list?.forEach { item ->
            if (item.key == key && getResolver(item) != null) {
                return item
            }
        }
        return null
    }

    fun registerFetchOnResume() {
        val application = EnvironmentService.getInstance().context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityResumed(activity: Activity) {
                // While logged out, each resume returns early and the hook stays registered; the
                // first resume after login unregisters it, so one registration fetches at most
                // once.
                if (!AccountService.getInstance().isLogin()) {
                    return
                }
                (EnvironmentService.getInstance().context.applicationContext as Application)
                        .unregisterActivityLifecycleCallbacks(this)
                try {
                    // Delivery also happens on IO, so updateConfig runs off the main thread and
                    // relies on its lock. The catch only covers exceptions thrown while building
                    // the request; later failures reach onError.
                    ApiServiceManager.getInstance().obtainService(H5OfflineApi::class.java)
                            .config().map(ResponseFunc())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribeWith(object : NetSubscriber<H5OfflineJson?>() {
                                override fun onSuccess(t: H5OfflineJson?) {
                                    super.onSuccess(t)
                                    updateConfig(t)
                                }

                                override fun onError(e: Throwable?) {
                                    super.onError(e)
                                }
                            })
                } catch (e: Exception) {
                    // request failures are ignored
                }
            }
        })
    }

    @Synchronized
    fun removeItems(list: List<OfflineItem>?) {
        // 删除静默包
        if (!offlineJson?.list.isNullOrEmpty() && !list.isNullOrEmpty()) {
            // Keeps held items whose key matches none in list, e.g. held a, b, c minus b leaves a,
            // c.
            val newList = ArrayList<OfflineItem>()
            offlineJson?.list?.forEach { item ->
                if (list.none { removeItem -> removeItem.key == item.key }) {
                    newList.add(item)
                }
            }
            offlineJson?.list = newList
        }
    }

    @Synchronized
    fun mergeItems(list: List<OfflineItem>?) {
        // Merges arriving before any config is loaded are dropped.
        if (offlineJson != null && list != null && list.isNotEmpty()) {
            if (offlineJson?.list == null) {
                offlineJson?.list = ArrayList(list)
            } else {
                list.forEach { item ->
                    val match = offlineJson?.list?.firstOrNull { it.key == item.key }
                    // A matched item is updated in place; if its version changed, the next
                    // getResolver builds a new resolver under the new cache key.
                    if (match != null) {
                        match.md5 = item.md5
                        match.downloadUrl = item.downloadUrl
                        match.downloadUrl2 = item.downloadUrl2
                        match.desc = item.desc
                        match.warmUp = item.warmUp
                        match.version = item.version
                    } else {
                        offlineJson?.list?.add(item)
                    }
                }
            }
            // Only warm-up items from the incoming list are preloaded here, without the refresh
            // that updateConfig does.
            list.forEach { item ->

                if (item.isValid() && item.warmUp == true) {
                    val resolver = getResolver(item = item)
                    resolver?.startPreload()
                }
            }
        }
    }

    @Synchronized
    fun updateConfig(newConfig: H5OfflineJson?) {
        // A null newConfig keeps the current config but still re-runs refresh and preload over the
        // held list.
        if (newConfig != offlineJson) {
            // 保存新的配置
            newConfig?.also {
                offlineJson = it
            }
        }
        offlineJson?.list?.forEach { item ->
            if (!item.isValid()) return@forEach
            val resolver = getResolver(item = item)
            resolver?.refresh()
            if (item.warmUp == true) {
                // 触发资源预加载
                resolver?.startPreload()
            }
        }

    }

    @Synchronized
    fun getResolver(item: OfflineItem): ConfigResolver? {
        if (!item.isValid()) return null
        val cacheKey = buildCacheKey(item)
        // Same key and version return the same resolver even if md5 or URLs changed.
        return resolvers[cacheKey] ?: ConfigResolver(item).also {
            resolvers[cacheKey] = it
        }
    }

    fun buildCacheKey(item: OfflineItem): String {
        // Key and version are joined with a separator, e.g. key "home" with version 3 gives
        // "home#3", so a new version gets its own resolver while the old one stays cached.
        return "${item.key}#${item.version}"
    }

    companion object {
        /**
         * The single shared instance, created through Holder when the companion is initialized.
         */
        private val INSTANCE = Holder.manager
        fun getInstance(): H5PreloadConfigManager {
            return INSTANCE
        }
    }

}
