/*
 * Groups the sing and pk seat elements under one element whose view is a full-width,
 * content-height FrameLayout built on first access.
 */
package com.zalvozo.songroom.main.board.seat

import android.view.View
import android.widget.FrameLayout
import com.zalvozo.basicroom.gaia.RoomGroupElement
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder

@GaiaBinder(elementID = "room/seat")
class EntSeatGroupElement(container: GaiaContainer) : RoomGroupElement(container) {
    override fun elementView(): View {
        return seatLayout
    }

    override fun getGaiaElementIds(): List<String> {
        // Child element IDs. The first matches the binder ID of EntSeatElement.
        return listOf("room/seat/sing", "room/seat/pk")
    }

    private val seatLayout: FrameLayout by lazy {
        FrameLayout(container.context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
    }

}
