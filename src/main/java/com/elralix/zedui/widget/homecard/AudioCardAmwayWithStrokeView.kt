/*
 * A stroked voice card whose background comes from its cover image. setBlurTheme requests a
 * blurred copy of the cover, and the callback either paints it onto the card or falls back to a
 * fixed colour. Either way, the blur mask view is then shown. The init block must inflate the
 * layout first, because both callback branches look their views up by id.
 */
package com.elralix.zedui.widget.homecard

import a5.i_2
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import b5.d
import jp.wasabeef.glide.transformations.BlurTransformation
import res.LayoutIds
import res.ResIds

/**
 * 语音卡片（带描边）
 */
class AudioCardAmwayWithStrokeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, LayoutIds.audio_card_amway_with_stroke_view, this)
    }

    /**
     * 用封面的模糊图作为卡片背景，加载失败时使用默认底色
     */
    fun setBlurTheme(coverUrl: String?) {
        // BlurTransformation(25, 10) blurs with radius 25 after downsampling the image by a factor
        // of 10.
        b4.a.a(context).L(coverUrl ?: "")
            .G1(BlurTransformation(25, 10))
            .E0(object : i_2<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: d<in Drawable>?) {
                findViewById<View>(ResIds.clCard).setBackground(resource)
                val imageBox: View = findViewById(ResIds.ivBlurMask)
                imageBox.visibility = View.VISIBLE
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                findViewById<View>(ResIds.clCard)
                    .setBackgroundColor(Color.parseColor("#D8D8D8"))
                // Both outcomes make the mask visible, so its visibility does not depend on
                // whether the cover loaded.
                val imageBox: View = findViewById(ResIds.ivBlurMask)
                imageBox.visibility = View.VISIBLE
            }
        })
    }

    fun setBtnPlayClickListener(onBtnPlayClickListener: BtnPlayClickListener) {
    }


    interface BtnPlayClickListener {
    }
}
