/*
 * Receives a mixed audio block with an optional VoiceMixEffect, and either may be null.
 */
package app.audio2

import app.voice.VoiceMixEffect

/**
 * 混合后数据回调
 *
 */
interface BufferListener {

    fun onBufferMixed(mixEffect:VoiceMixEffect?, buffer: AudioMixBuffer?)

}
