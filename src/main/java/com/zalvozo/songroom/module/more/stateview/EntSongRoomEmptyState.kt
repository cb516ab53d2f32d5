/*
 * Supplies an empty-state view to a state layout: it reports the key held in its companion
 * constant, inflates ents_empty_state_layout and binds nothing once the view is created.
 */
package com.zalvozo.songroom.module.more.stateview

import android.view.View
import com.zalvozo.songroom.R
import statelayout.BaseStateView
import ui.state.EmptyStateView

class EntSongRoomEmptyState : BaseStateView<EmptyStateView.EmptyStateData>() {

    override fun getState() = EntSongRoomEmptyState

    override fun getLayoutId() = R.layout.ents_empty_state_layout

    override fun onViewCreated(stateView: View?) {

    }

    companion object {
        const val EntSongRoomEmptyState = "LuxEmptyState"

    }

}
