/*
 * Displays one banner tag built from a TopBannerDTO. The constructor inflates the layout into this
 * LinearLayout and keeps the icon, title, clickable container and badge views, which setInfo fills
 * later. A click on the container opens the DTO's scheme through ARouter when the scheme is not
 * blank.
 */
package com.zalvozo.songroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.model.TopBannerDTO
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.lib.reddot.view.BadgeView

class HeaderTagView : LinearLayout {
    var ivTagIcon: YppImageView? = null
    var tvTitle: TextView? = null
    var llTag: LinearLayout? = null
    var bv: BadgeView? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Every constructor ends here. Inflating with attachToRoot true adds the layout's children to
     * this view, so the lookups below search it, and a field stays null if its id is missing from
     * the layout.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        AppMethodBeat.i(76105)
        val view:View = LayoutInflater.from(context).inflate(R.layout.ents_header_tag_view,this,true)
        ivTagIcon = view.findViewById(R.id.iv_tag_icon)
        tvTitle = view.findViewById(R.id.tv_title)
        llTag = view.findViewById(R.id.ll_tag)
        bv = view.findViewById(R.id.bv_icon)
        AppMethodBeat.o(76105)
    }

    /**
     * Each call replaces the container's click listener, and the new listener keeps the DTO given
     * here.
     */
    fun setInfo(topBannerDTO: TopBannerDTO) {
        AppMethodBeat.i(76104)
        ivTagIcon?.load(topBannerDTO.icon)
        tvTitle?.text = topBannerDTO.desc
        llTag?.setOnClickListener {
            AppMethodBeat.i(76095)
            // A null or blank scheme makes the click do nothing.
            topBannerDTO.scheme.takeIf { !it.isNullOrBlank() }?.let {
                ARouter.getInstance().build(topBannerDTO.scheme).navigation()
            }
            AppMethodBeat.o(76095)
        }
        bv?.setBadgeId(topBannerDTO.tagId ?: "")
        AppMethodBeat.o(76104)
    }
}
