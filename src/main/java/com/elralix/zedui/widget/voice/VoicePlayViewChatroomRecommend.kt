/*
 * Voice view with two swappable resource sets for the wave, the duration color and the background,
 * chosen by setVoiceType.
 */
package com.elralix.zedui.widget.voice

import android.content.Context
import android.util.AttributeSet
import resource.LayoutIds
import resource.ResColors
import resource.ResDrawables
import resource.ResRaws

class VoicePlayViewChatroomRecommend @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VoicePlayViewBase(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int {
        return LayoutIds.voicePlayViewChatroomRecommend
    }

    private var gender: Int = 0
    /**
     * Starts on the gender 1 set, so getWaveBg and getWaveAPNG return it until setVoiceType picks
     * otherwise.
     */
    private var waveBgRes: Int = ResDrawables.recommendWaveBg
    private var waveApngRes: Int = ResRaws.recommendWaveApng

    override fun getWaveAPNG(): Int {
        return waveApngRes
    }

    override fun getWaveBg(): Int {
        return waveBgRes
    }

    fun setVoiceType(gender: Int) {
        this.gender = gender
        // Only 1 selects the first set; 0, the default, and any other value select the Alt
        // resources.
        if (gender == 1) {
            waveBgRes = ResDrawables.recommendWaveBg
            waveApngRes = ResRaws.recommendWaveApng
            tvDuration.setTextColor(context.resources.getColor(ResColors.recommendDurationColor))
            voiceRoot.setBackgroundResource(ResDrawables.recommendVoiceRootBg)
        } else {
            waveBgRes = ResDrawables.recommendWaveBgAlt
            waveApngRes = ResRaws.recommendWaveApngAlt
            tvDuration.setTextColor(context.resources.getColor(ResColors.recommendDurationColorAlt))
            voiceRoot.setBackgroundResource(ResDrawables.recommendVoiceRootBgAlt)
        }
        // Shows the new static wave at once and forces loadApngDrawable to rebuild, which would
        // otherwise keep the object made from the previous APNG resource.
        ivVoiceWave.setImageResource(waveBgRes)
        loadApngDrawable(true)
    }

}
