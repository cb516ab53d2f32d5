/*
 * Groups four integer settings (sound, equalizer, effect and reverb) into one value with
 * structural equality.
 */
package app.voice

data class VoiceMixEffect(
        val sound: Int,

        val equalizer: Int,

        val effect: Int,

        val reverb: Int
)
