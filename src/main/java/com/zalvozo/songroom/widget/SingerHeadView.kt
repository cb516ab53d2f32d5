/*
 * Compound view that inflates the singer_head_view layout into itself on construction and keeps
 * its head and border image views in fields.
 */
package com.zalvozo.songroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.elralix.ui.widget.yppmageview.YppImageView

class SingerHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var mRootView: View
    var singerHead: YppImageView? = null
    var singerBorder: YppImageView? = null

    init {
        AppMethodBeat.i(76118)
        // With this as root, inflate attaches the layout here and returns this view, so mRootView
        // is the layout itself.
        mRootView = LayoutInflater.from(context).inflate(R.layout.singer_head_view, this)
        singerHead = mRootView.findViewById(R.id.header)
        singerBorder = mRootView.findViewById(R.id.headerBorder)
        AppMethodBeat.o(76118)
    }
}
