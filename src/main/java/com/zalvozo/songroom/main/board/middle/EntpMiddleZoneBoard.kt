/*
 * Middle zone board bound to the "room/middle/zone" element. It inflates its own layout and looks
 * up its views after the parent has set up the view model. It shows a clickable room strategy icon
 * whenever the base class relays a strategy message.
 */
package com.zalvozo.songroom.main.board.middle

import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.CRoomInfoModel
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import com.elralix.ui.widget.yppmageview.YppImageView
import router.Navigator
import app.text2.setVisible

@GaiaBinder(elementID = "room/middle/zone")
class EntpMiddleZoneBoard(container: GaiaContainer) : EntpMiddleZoneBoardSup(container) {
    private var containerView: ViewGroup? = null
    private var roomStrategy: YppImageView? = null

    override fun initViewModel() {
        super.initViewModel()
        elementView?.let {
            containerView = it.findViewById<FrameLayout>(R.id.zone_middle)
            // The lookups run only when elementView exists; otherwise both fields stay null and
            // later calls skip their work.
            roomStrategy = it.findViewById(R.id.roomStrategy)
        }
    }

    override fun layoutId(): Int {
        return R.layout.ents_zone_middle
    }

    override fun showStrategy(cRoomInfoModel: CRoomInfoModel?) {
        super.showStrategy(cRoomInfoModel)
        roomStrategy?.run {
            // The icon is hidden when the model is null or its icon URL is blank, but load still
            // runs with that value. The click handler captures this model, so each new message
            // replaces the link it opens.
            setVisible(!cRoomInfoModel?.roomStrategyIcon.isNullOrBlank())
            load(cRoomInfoModel?.roomStrategyIcon)
            setOnClickListener {
                Navigator.go(cRoomInfoModel?.roomStrategyLink)
            }
        }
    }

    override fun getGaiaElementIds(): List<String> {
        return listOf("room/message/list", "room/notice")
    }
}
