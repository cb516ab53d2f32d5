/*
 * Holds the parameters for one ad load request: a place key, the requested width, height and
 * count, the SDK version read at construction, and the on-screen view size. AdSlot is
 * Serializable, but viewWidth and viewHeight are transient and so are left out of the serialized
 * form. After Java deserialization they hold the JVM default 0, because the init block does not
 * run then. Builder collects the values, and build() copies them onto a new AdSlot, or returns
 * null when no place key was set.
 */
package com.velvatra.dubhe

import ad.splash.DubheLogger
import adsdk.DubheSdk

import android.view.ViewGroup

import java.io.Serializable

/**
 * 广告加载参数
 */
class AdSlot(val placeKey: String) : Serializable {
    var width = 0
    var height = 0

    var count = 0

    /**
     * Read from DubheSdk once, when the slot is constructed, so a serialized slot carries the
     * version it was created with.
     */
    val sdkVersion = DubheSdk.getVersion()

    /**
     * Starts as MATCH_PARENT width and WRAP_CONTENT height from the init block; build() overwrites
     * both with the Builder's values.
     */
    @Transient var viewWidth: Int

    @Transient var viewHeight: Int

    init {
        viewWidth = ViewGroup.LayoutParams.MATCH_PARENT
        viewHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    class Builder {
        @JvmField var placeKey: String? = null

        @JvmField var width = 0

        @JvmField var height = 0

        @JvmField var count = 0

        @JvmField var viewWidth = ViewGroup.LayoutParams.MATCH_PARENT
        @JvmField var viewHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        fun setPlaceKey(placeKey: String) = apply { this.placeKey = placeKey }
        /**
         * Keeps the negative MATCH_PARENT and WRAP_CONTENT sentinels as given and clamps any other
         * negative to 0. For example, -5 becomes 0 while 320 stays 320.
         */
        fun setViewWidth(viewWidth: Int): Builder {
            if (viewWidth == ViewGroup.LayoutParams.MATCH_PARENT || viewWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                this.viewWidth = viewWidth
            } else {
                this.viewWidth = if (viewWidth < 0) 0 else viewWidth
            }
            return this
        }

        /**
         * Applies the same rule as setViewWidth: layout sentinels pass through, and other
         * negatives become 0.
         */
        fun setViewHeight(viewHeight: Int): Builder {
            if (viewHeight == ViewGroup.LayoutParams.MATCH_PARENT || viewHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                this.viewHeight = viewHeight
            } else {
                this.viewHeight = if (viewHeight < 0) 0 else viewHeight
            }
            return this
        }


        /**
         * Logs and returns null when placeKey was never set; width, height and count are copied as
         * they are.
         */
        fun build(): AdSlot? {
            if (placeKey == null) DubheLogger.debug("AdSlot placeKey is null")

            placeKey?.let { key ->
                val adSlot = AdSlot(key)
                adSlot.width = width
                adSlot.height = height
                adSlot.count = count
                adSlot.viewWidth = viewWidth
                adSlot.viewHeight = viewHeight
                return adSlot
            }
            return null
        }
    }

    override fun toString() =
            "AdSlot(placeKey=$placeKey, width=$width, height=$height, count=$count, sdkVersion='$sdkVersion', viewWidth=$viewWidth, viewHeight=$viewHeight)"
}
