/*
 * Supplies a dark loading-state view that plays an animated PNG from the app assets in its image
 * view.
 */
package com.zalvozo.songroom.state

import android.view.View
import android.widget.ImageView
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.zalvozo.songroom.R
import statelayout.BaseState

class ChatRoomDarkLoadingState : BaseState<BaseState.Callback>() {
    companion object {
        const val ChatRoomDarkLoadingState = "ChatRoomDarkLoadingState"
    }

    override fun getLayoutId(): Int {
        return R.layout.ents_chatroom_bx_loading_state_layout
    }

    override fun onViewCreated(stateView: View?) {
        // The lookup goes through the inherited view property, not the stateView argument, so
        // nothing is set while view is null.
        view?.findViewById<ImageView>(R.id.loadingView)?.setImageDrawable(APNGDrawable.fromAsset(context, "apng/ui_loading_shaking.png"))
    }

    override fun getState() = ChatRoomDarkLoadingState


}
