package com.zalvozo.basicroom.model

/**
 * A voice effect preset: the sound-touch, equalizer, user-defined effect and reverb settings the
 * mixer applies (VoiceMixEffect), and the type reported for it.
 */
enum class VoiceType(
    private val type: Int,
    private val soudTouch: Int,
    private val equalizerStyle: Int,
    private val userDefineEffect: Int,
    private val reverbStyle: Int
) {
    ORIGINAL(0, 0, 0, 0, 0);

    fun getType(): Int = type

    fun getSoudTouch(): Int = soudTouch

    fun getEqualizerStyle(): Int = equalizerStyle

    fun getUserDefineEffect(): Int = userDefineEffect

    fun getReverbStyle(): Int = reverbStyle
}
