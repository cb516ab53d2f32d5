/*
 * Binds gift cells whose width the caller fixes. It hides the padding cells and marks the selected
 * gift through the view's selected state.
 */
package com.bx.im.gift.im.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.im.LayoutResIds
import app.im.ViewIds
import com.bx.baseim.model.gift.BxGiftInfo
import com.bx.core.base.list.adapter.BXBaseAdapter
import com.bx.core.base.list.adapter.BaseHolder
import com.elralix.ui.widget.yppmageview.YppImageView

/**
 * The cells of a gift page, each itemWidth wide.
 */
class GiftListViewAdapter(itemWidth: Int) : BXBaseAdapter(LayoutResIds.giftListItem, { data, _ ->
    val gift = data as BxGiftInfo
    /**
     * Reuses the cell's existing layout params when it has them, and otherwise gives it width
     * itemWidth with wrap-content height.
     */
    itemView.layoutParams = itemView.layoutParams?.apply { width = itemWidth }
        ?: ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    // The cells that fill up a page carry no gift.
    itemView.visibility = if (gift.giftId.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    /**
     * Padding cells are INVISIBLE rather than GONE, so they keep their width and the row stays
     * aligned.
     */
    itemView.isSelected = gift.isSelected
    getView<YppImageView>(ViewIds.giftImage)?.load(gift.giftImg)
    getView<TextView>(ViewIds.giftName)?.text = gift.giftName
    getView<TextView>(ViewIds.giftPrice)?.text = gift.price
}) {

    fun setNewData(list: List<BxGiftInfo>) {
        replaceData(list, true)
    }
}
