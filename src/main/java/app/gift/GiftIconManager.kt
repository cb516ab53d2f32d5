/*
 * Prefetches the gift icon by asking ImApiRepository for its URL, downloading the file through
 * Glide and storing the local path in CacheManager. An empty URL removes that cache entry instead.
 * Control runs from prefetchGiftIcon to onSuccess, then to downloadIcon, then to IconLoadListener.
 * Only the listener's success path writes the cache, while a failed download just logs. Most
 * methods first call PatchDispatcher.dispatch and skip their own body when the result isSupported.
 */
package app.gift

import android.text.TextUtils
import cache.CacheManager
import log.Logger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import im.api.ImApiRepository
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * @desc <p>礼物角标的动画的请求的Icon 预加载工具</p>
 *
 */
object GiftIconManager {

    @JvmStatic
    fun prefetchGiftIcon() {
        // A supported dispatch result ends the call before any request is made.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), null, true, 962, 0).isSupported) {
            return
        }
        AppMethodBeat.i(155120)
        // The result arrives later in onSuccess, and this method returns right after subscribing.
        ImApiRepository.getGiftIcon().subscribe(object : ResultSubscriber<String?>() {
            override fun onSuccess(iconUrl: String?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(iconUrl), this, false, 961, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(155116)
                super.onSuccess(iconUrl)
                Logger.log("im gift icon iconUrl = $iconUrl")
                // isEmpty treats both null and "" as empty, so either one clears any previously
                // stored path.
                if (TextUtils.isEmpty(iconUrl)) {
                    CacheManager.getInstance().remove("bx_im_gift_icon_long")
                } else {
                    downloadIcon(iconUrl)
                }
                AppMethodBeat.o(155116)
            }
        })
        AppMethodBeat.o(155120)
    }

    private fun downloadIcon(iconUrl: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(iconUrl), this, false, 962, 1).isSupported) {
            return
        }
        AppMethodBeat.i(155121)
        // With no context available nothing is downloaded and the cache stays unchanged.
        EnvironmentService.getInstance().context?.let {
            // downloadOnly fetches the file itself rather than a decoded image, and submit starts
            // the request without a view, so the listener receives the File.
            Glide.with(it).downloadOnly().load(iconUrl).listener(IconLoadListener()).submit()
        }
        AppMethodBeat.o(155121)
    }

    class IconLoadListener : RequestListener<File> {

        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<File>, isFirstResource: Boolean): Boolean {

            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(e, model, target, isFirstResource), this, false, 960, 0)
            // A supported patch result supplies the return value. Otherwise the error is logged
            // and false is returned, which in Glide lets the target also handle the failure.
            val result = if (patchResult.isSupported) {
                patchResult.result as Boolean
            } else {
                AppMethodBeat.i(155112)
                Logger.log("im gift icon download error msg = ${e?.message}")
                AppMethodBeat.o(155112)
                false
            }
            return result

        }

        override fun onResourceReady(resource: File, model: Any, target: Target<File>, dataSource: DataSource, isFirstResource: Boolean): Boolean {

            AppMethodBeat.i(155114)
            // Delegates to onIconDownloaded, which holds the patchable logic, and returns its
            // answer unchanged.
            val result =  onIconDownloaded(resource, model, target, dataSource, isFirstResource)
            AppMethodBeat.o(155114)
            return result
        }

        fun onIconDownloaded(resource: File, model: Any, target: Target<File>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(resource, model, target, dataSource, isFirstResource), this, false, 960, 1)
            val result =  if (patchResult.isSupported) {
                patchResult.result as Boolean
            } else {
                AppMethodBeat.i(155113)
                Logger.log("im gift icon download success path = ${resource.path}")

                // This key must match the one removed in onSuccess, or an empty URL would leave an
                // old path behind.
                CacheManager.getInstance().put("bx_im_gift_icon_long", resource.path)
                AppMethodBeat.o(155113)
                // Returning false lets Glide also pass the resource on to the target.
                false
            }
            return result
        }
    }
}
