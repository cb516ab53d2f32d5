/*
 * Gives the base voice view a fixed clap layout and wave resources; the class is open so
 * subclasses can override them.
 */
package com.elralix.zedui.widget.voice

import android.content.Context
import android.util.AttributeSet
import resource.LayoutIds
import resource.ResDrawables
import resource.ResRaws

open class VoicePlayViewClap : VoicePlayViewBase {

    /**
     * JvmOverloads gives Java callers and XML inflation the one-, two- and three-argument
     * constructors.
     */
    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return LayoutIds.voicePlayViewClap
    }

    override fun getWaveAPNG(): Int {
        return ResRaws.clapWaveApng
    }

    override fun getWaveBg(): Int {
        return ResDrawables.clapWaveBg
    }

}
