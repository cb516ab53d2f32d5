/*
 * Supplies a dark error-state view whose retry view, when clicked, passes EVENT_CLICK and the
 * clicked view to the inherited state event listener.
 */
package com.zalvozo.songroom.state

import android.view.View
import com.zalvozo.songroom.R
import statelayout.BaseState

class ChatRoomDarkErrorState : BaseState<BaseState.Callback>() {
    companion object {
        const val STATE_NAME = "ChatRoomDarkErrorState"
        /**
         * Handlers must compare against this exact string, which is separate from STATE_NAME.
         */
        const val EVENT_CLICK = "ChatRoomErrorState_CLICK"
    }

    override fun getLayoutId(): Int {
        return R.layout.ents_chatroom_bx_error_state_layout
    }

    override fun onViewCreated(stateView: View?) {

        stateView?.apply {
            findViewById<View>(R.id.tvRetry)?.setOnClickListener {
                // The safe call means a click made while no listener is set does nothing.
                stateEventListener?.onEventListener(EVENT_CLICK, it)

            }
        }

    }

    override fun getState() = STATE_NAME
}
