package com.zalvozo.songroom.widget.viewpager2banner

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The middle zone's banner frame (ents_zone_middle). The room's code fills no pages into it in this
 * version, so it stays an empty frame.
 */
class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
