/*
 * Loads image files into Bitmaps through Glide, reports each bitmap to a LoadListener, and calls
 * onAllLoaded when no request is left in flight. Each loadFile call builds its own CustomTarget,
 * adds it to the shared targets set, and then starts the Glide request. When a load succeeds or
 * fails, finish removes that target, and whichever target empties the set calls its own listener's
 * onAllLoaded. For example, if loads for listeners A and B overlap and A finishes first, only B
 * gets onAllLoaded. cancelAll clears every tracked request and empties the set. Because
 * onLoadCleared does nothing, a cancel never fires onAllLoaded.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import log.Logger
import java.io.File
import java.util.Collections
import java.util.HashSet

/**
 * 加载图片内容
 */
class BitmapFileLoader {

    /**
     * Requests that have started and not yet finished, shared by every loadFile call on this
     * loader; an empty set means all loads are done.
     */
    private val targets: MutableSet<CustomTarget<Bitmap>>

    init {
        AppMethodBeat.i(154307)
        // Wrapped as a synchronized set so that single add and remove calls from the loader and
        // from Glide callbacks each take the set's lock.
        targets = Collections.synchronizedSet(HashSet<CustomTarget<Bitmap>>())
        AppMethodBeat.o(154307)
    }


    /**
     * Per-load callback; onImageLoaded comes once per decoded file, and onAllLoaded only from the
     * target that leaves the set empty.
     */
    interface LoadListener {
        /**
         * 内容加载完毕
         *
         * @param bitmap 加载Bitmap
         */
        fun onImageLoaded(bitmap: Bitmap)

        /**
         * 全部加载完毕
         */
        fun onAllLoaded()
    }

    /**
     * 取消全部列表加载
     */
    fun cancelAll(context: Context) {
        // When the dispatcher reports isSupported, the whole body is skipped and nothing is
        // cleared.
        if (PatchDispatcher.dispatch(arrayOf(context), this, false, 918, 0).isSupported) {
            return
        }
        AppMethodBeat.i(154303)
        // Each target is cleared through Glide first and the set is emptied afterwards, so later
        // finish calls have nothing left to remove.
        if (!targets.isEmpty()) {
            for (target in targets) {
                Glide.with(context).clear(target)
            }
            targets.clear()
        }
        AppMethodBeat.o(154303)
    }


    fun loadFile(context: Context, file: File, onLoadListener: LoadListener) {
        if (PatchDispatcher.dispatch(arrayOf(context, file, onLoadListener), this, false, 918, 1).isSupported) {
            return
        }
        AppMethodBeat.i(154305)
        // A missing file gets no callbacks at all and never joins targets, so it alone never
        // triggers onAllLoaded.
        if (!file.exists()) {
            Logger.error("IMImageLoader", "image load: file is not exist,path = " + file.absolutePath)
            AppMethodBeat.o(154305)
            return
        }
        val target: CustomTarget<Bitmap> = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                AppMethodBeat.i(154279)
                onBitmapReady(resource, transition)
                AppMethodBeat.o(154279)
            }
              // Delivers the bitmap before finish, so a listener sees its last image before
              // onAllLoaded.
              fun onBitmapReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                if (PatchDispatcher.dispatch(arrayOf(resource, transition), this, false, 917, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(154276)
                onLoadListener.onImageLoaded(resource)
                finish()
                AppMethodBeat.o(154276)
            }

            // Reached after both success and failure, so a failed file still counts toward
            // onAllLoaded.
            private fun finish() {
                if (PatchDispatcher.dispatch(arrayOf(), this, false, 917, 2).isSupported) {
                    return
                }
                AppMethodBeat.i(154286)
                targets.remove(this)
                if (targets.isEmpty()) {
                    onLoadListener.onAllLoaded()
                }
                AppMethodBeat.o(154286)
            }

            // Failure only logs and skips onImageLoaded; the caller never receives the error
            // drawable.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (PatchDispatcher.dispatch(arrayOf(errorDrawable), this, false, 917, 1).isSupported) {
                    return
                }
                AppMethodBeat.i(154282)
                super.onLoadFailed(errorDrawable)
                Logger.warn("IMImageLoader", "Load Image Filed, file is " + file.absolutePath)
                finish()
                AppMethodBeat.o(154282)
            }

            // Left empty, so clearing a target in cancelAll sends no listener callbacks.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }
        // Tracked before into(), which calls back at once when the bitmap is in the memory cache.
        targets.add(target)
        // Requests a Bitmap decode and sets GifOptions.DECODE_FORMAT to PREFER_ARGB_8888 for this
        // request.
        Glide.with(context)
            .asBitmap()
            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            .load(file)
            .into(target)
        AppMethodBeat.o(154305)
    }

    companion object {
        init {
            AppMethodBeat.i(154308)
            AppMethodBeat.o(154308)
        }
    }
}
