/*
 * Smooth scroller whose -1 preferences equal LinearSmoothScroller's SNAP_TO_START, so targets
 * align to the start edge on both axes.
 */
package app.chat

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class NoSnapSmoothScroller : LinearSmoothScroller {
    constructor(context: Context) : super(context)

    override fun getHorizontalSnapPreference(): Int {
        return -1
    }

    override fun getVerticalSnapPreference(): Int {
        return -1
    }
}
