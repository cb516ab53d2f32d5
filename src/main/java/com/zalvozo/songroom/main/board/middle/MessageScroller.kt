/*
 * Smooth scroller whose speed is fixed per instance. The milliseconds per pixel equal the given
 * value divided by the screen density: 260 at 480 dpi gives about 0.54 ms per pixel.
 */
package com.zalvozo.songroom.main.board.middle

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class MessageScroller(speedPerPixel: Float, context: Context) : LinearSmoothScroller(context) {

    private var mySpeedPerPixel = 260f

    init {
        mySpeedPerPixel = speedPerPixel
    }

    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return mySpeedPerPixel / displayMetrics.densityDpi
    }

    /**
     * Ends any smooth scroll that is in progress.
     */
    fun setRunnerStop() {
        stop()
    }
}
