/*
 * Picks the sprites to draw for a frame of an SVGA video item and fits the video size to the
 * canvas. getSpritesForFrame fills SpriteItem objects taken from a pool, and recycleSprites
 * returns them so later frames can reuse them. The base drawFrame only sets the scale transform,
 * and subclasses extend it.
 */
package animation

import android.graphics.Canvas
import android.widget.ImageView
import svga.SvgaVideoItem
import ui.svga.GodIncomeHeaderHolder
import view.util2.ObjectPool
import view.util2.ScaleTransform

open class SvgaDrawer(val videoItem: SvgaVideoItem) {
    val drawer = ScaleTransform()
    /**
     * The pool capacity is at least 1, even for a video with no sprites.
     */
    val pool = ObjectPool<SpriteItem>(Math.max(1, videoItem.sprites.size))

    open fun drawFrame(canvas: Canvas, frameNumber: Int, scaleType: ImageView.ScaleType) {
        drawer.fitVideo(
            canvas.width.toFloat(), canvas.height.toFloat(),
            videoItem.videoSize.width.toFloat(), videoItem.videoSize.height.toFloat(), scaleType
        )
    }

    fun recycleSprites(list: List<SpriteItem>) {
        list.forEach {
            pool.release(it)
        }
    }

    // Sprites with an image key are drawn when visible; matte layers are kept even when fully transparent.
    fun getSpritesForFrame(frameNumber: Int): List<SpriteItem> {
        return videoItem.sprites.map { entity ->
            return@map if (frameNumber >= 0 && frameNumber < entity.frames.size && entity.imageKey?.let { it.endsWith(".matte") || entity.frames[frameNumber].alpha > 0.0 } == true) {
                // An empty pool falls back to a new item.
                val item = pool.pop() ?: SpriteItem(null, null, null)
                item.matteKey = entity.matteKey
                item.imageKey = entity.imageKey
                item.frameEntity = entity.frames[frameNumber]
                item
            } else null
        }.filterNotNull()
    }

    inner class SpriteItem(
        var matteKey: String? = null,
        var imageKey: String? = null,
        private var _frameEntity: GodIncomeHeaderHolder? = null
    ) {
        /**
         * Reading this before a value is set throws, but items from getSpritesForFrame always have
         * it set.
         */
        var frameEntity: GodIncomeHeaderHolder
            get() = _frameEntity!!
            set(value) {
                _frameEntity = value
            }
    }
}
