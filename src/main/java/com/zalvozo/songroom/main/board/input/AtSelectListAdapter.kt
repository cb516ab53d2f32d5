/*
 * Renders one row of the @-mention member list: the nickname in a fixed dark color followed by a
 * space, a circular avatar, and a diamond VIP icon. The base adapter calls the untyped convert,
 * which casts the item and hands it to the typed convert. The typed convert does nothing when
 * either the holder or the item is null.
 */
package com.zalvozo.songroom.main.board.input

import app.adapter.ViewHolder
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.kotlin.loadCircleAvatar
import com.zalvozo.songroom.main.board.input.model.OnLineUserInfo
import com.zalvozo.songroom.util.DiamondUtil
import com.zalvozo.songroom.util.SpanUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.elralix.ui.recycleview.BaseQuickAdapter

/**
 * The member list is cast, not copied, to MutableList<Any>, so every item later put in it must be
 * an OnLineUserInfo, because the untyped convert casts it back.
 */
class AtSelectListAdapter(data: MutableList<OnLineUserInfo>) : BaseQuickAdapter<Any, ViewHolder>(
    R.layout.ents_item_layout_input_at_member, data as MutableList<Any>
) {

    /**
     * Returns the same SpanUtils it was given, so the caller can keep building on it.
     */
    private fun appendIcons(item: OnLineUserInfo, sp: SpanUtils): SpanUtils {
        AppMethodBeat.i(42773)
        // The identity is read, but no icon is appended for it.
        item.userIdentity?.toInt()
        AppMethodBeat.o(42773)
        return sp
    }

    fun convert(helper: ViewHolder?, item: OnLineUserInfo?) {
        AppMethodBeat.i(42769)
        if (helper == null) {
            AppMethodBeat.o(42769)
            return
        }
        if (item == null) {
            AppMethodBeat.o(42769)
            return
        }

        val ivVip = helper.getView<ImageView>(R.id.ivDiamond)
        val ivAvatar = helper.getView<QMUIRadiusImageView>(R.id.ivAvatar)
        val tvName = helper.getView<TextView>(R.id.tvName)
        // The trailing space separates the nickname from anything appendIcons adds after it.
        val sp = SpanUtils()
            .append(item.nickname ?: "")
            .setForegroundColor(Color.parseColor("#FF111111"))
            .append(" ")
        appendIcons(item, sp)

        tvName.text = sp.create()
        ivAvatar.loadCircleAvatar(item.avatar)
        DiamondUtil.loadDiamondIcon(item.diamondVipIcon,ivVip)

        AppMethodBeat.o(42769)
    }

    override fun convert(helper: ViewHolder?, item: Any?) {
        AppMethodBeat.i(42771)
        // A null item passes this cast and is dropped by the typed convert; an item of any other
        // type throws ClassCastException.
        convert(helper, item as OnLineUserInfo?)
        AppMethodBeat.o(42771)
    }
}
