/*
 * Voice view with fixed comment wave resources held in private fields, plus a bindViews override
 * layered on the base binding.
 */
package com.elralix.zedui.widget.voice

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import resource.LayoutIds
import resource.ResDrawables
import resource.ResIds
import resource.ResRaws

/**
 * 评论区用于
 *
 */
open class VoicePlayViewComment @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VoicePlayViewBase(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int {
        return LayoutIds.voicePlayViewComment
    }

    private var waveBgRes: Int = ResDrawables.commentWaveBg
    private var waveApngRes: Int = ResRaws.commentWaveApng

    override fun getWaveAPNG(): Int {
        return waveApngRes
    }

    override fun getWaveBg(): Int {
        return waveBgRes
    }

    override fun bindViews() {
        // Called from the base init block, so this runs before waveBgRes and waveApngRes are
        // assigned; super keeps the base view binding and the font setup.
        super.bindViews()
        val findViewById = findViewById<ImageView?>(ResIds.ivVoiceWave)
    }

}
