package com.zalvozo.songroom.main.board.fullscreen

import android.view.ViewGroup
import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.songroom.R
import com.zalvozo.songroom.kotlin.visibleOrGone
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import com.elralix.ui.widget.yppmageview.YppImageView

@GaiaBinder(elementID = "room/laud")
class EntsLaudElement(container: GaiaContainer) : RoomElement(container) {

    var ivLaud: YppImageView? = null

    /**
     * The laud image starts hidden and only appears when a laud message arrives.
     */
    override fun initElement(rootView: ViewGroup?) {
        super.initElement(rootView)
        ivLaud = rootView?.findViewById(R.id.ivLaud)
        ivLaud?.visibleOrGone(false)
    }



    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        when (msgType) {
            "MSG_LAUD " -> {
                ivLaud?.visibleOrGone(true)
                // Each message schedules its own hide 2000 ms later, so a second message within
                // that time does not extend the first timer.
                ivLaud?.postDelayed({
                    ivLaud?.visibleOrGone(false)
                },2000)
            }

        }
    }

    override fun registerMessage(): List<Any> {
        return MutableList(1) {
            "MSG_LAUD "
        }
    }


}
