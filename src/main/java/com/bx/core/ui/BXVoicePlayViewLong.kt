/*
 * Variant of the audio play view that sets a 32 dp left margin and a 66 dp play width when built,
 * and supplies its own animated image path and default image.
 */
package com.bx.core.ui

import android.content.Context
import android.util.AttributeSet
import com.bx.soraka.trace.core.AppMethodBeat
import resource.Drawables
import app.text2.dp2px

class BXVoicePlayViewLong @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : BXAudioPlayView(context, attrs, defStyle) {

    init {
        AppMethodBeat.i(36819)
        voiceViewMarginLeft = 32.dp2px()
        voicePlayWidth = 66.dp2px()
        AppMethodBeat.o(36819)
    }

    override fun getVoicePlayImagePath(): String = "apng/bx_audio_play_view_detail_icon_long.png"

    override fun getVoiceDefaultImageRes(): Int = Drawables.voiceDefaultImage
}
