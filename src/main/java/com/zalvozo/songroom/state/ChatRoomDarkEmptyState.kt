/*
 * Supplies a dark empty-state view for a state layout, and can replace the layout's description
 * text with a string passed to the constructor.
 */
package com.zalvozo.songroom.state

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.zalvozo.songroom.R
import statelayout.BaseState

class ChatRoomDarkEmptyState @JvmOverloads constructor(private val emptyStr: String? = null) :
    BaseState<BaseState.Callback>() {
    companion object {
        /**
         * State key returned by getState; it has the same spelling as the class name.
         */
        const val ChatRoomDarkEmptyState = "ChatRoomDarkEmptyState"
    }

    override fun getLayoutId(): Int {
        return R.layout.ents_chatroom_bx_empty_state_layout
    }


    override fun onViewCreated(stateView: View?) {
        // A null or empty string leaves the description text from the layout unchanged.
        if (TextUtils.isEmpty(emptyStr)) {
            return
        }
        stateView?.findViewById<TextView>(R.id.tvEmptyDesc)?.text = emptyStr

    }

    override fun getState() = ChatRoomDarkEmptyState
}
