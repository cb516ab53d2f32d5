package com.bx.im

import android.media.AudioManager
import android.media.ToneGenerator

/**
 * Plays the call tones: the ring-back while calling out and the tone when a call is hung up. One
 * tone plays at a time; stop ends it.
 */
class SoundPlayer private constructor() {

    enum class RingerTypeEnum(val tone: Int, val durationMs: Int) {
        CONNECTING(ToneGenerator.TONE_SUP_RINGTONE, -1),
        HUNGUP(ToneGenerator.TONE_PROP_BEEP2, 500)
    }

    private var generator: ToneGenerator? = null

    /** The tone playing now, null when none. */
    var current: RingerTypeEnum? = null
        private set

    @Synchronized
    fun play(type: RingerTypeEnum) {
        stop()
        generator = ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME)
        generator?.startTone(type.tone, type.durationMs)
        current = type
    }

    @Synchronized
    fun stop() {
        generator?.stopTone()
        generator?.release()
        generator = null
        current = null
    }

    companion object {
        private val player by lazy { SoundPlayer() }

        @JvmStatic
        fun getInstance(): SoundPlayer = player
    }
}
