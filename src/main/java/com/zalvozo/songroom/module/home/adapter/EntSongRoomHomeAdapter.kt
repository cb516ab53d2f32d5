/*
 * Maps each item view type to the delegate that inflates and binds it. The header, title, K-song
 * and recommend types use companion constants, and the footer is added separately.
 */
package com.zalvozo.songroom.module.home.adapter

import app.adapter3.BaseViewHolder
import app.adapter3.MultiItemDelegateAdapter
import listitem.ListItem

class EntSongRoomHomeAdapter(data: List<ListItem<*>>?) :
    MultiItemDelegateAdapter<ListItem<*>, BaseViewHolder>(data) {

    companion object {
        /**
         * item的type
         */
        const val HEADER_TAG_ITEM = 1
        const val LIST_TITLE_ITEM = 2
        const val LIST_K_SONG_ITEM = 3
        const val LIST_RECOMMEND_ITEM = 4

    }

    init {
        // The footer is registered under the literal type -101 rather than a constant, so the
        // named types must not reuse it.
        addItemViewDelegate(-101, FooterItemDelegate())
        addItemViewDelegate(HEADER_TAG_ITEM, HeaderTagDelegate())
        addItemViewDelegate(LIST_TITLE_ITEM, ListTitleDelegate())
        addItemViewDelegate(LIST_K_SONG_ITEM, ListKSongDelegate())
        addItemViewDelegate(LIST_RECOMMEND_ITEM, ListRecommendDelegate())
    }
}
