/*
 * Plays short notification sounds and a fixed vibration pattern through one app-wide singleton.
 * The system services and the SoundPool are created lazily from the EnvironmentService context on
 * first use. playSound loads each raw resource once and caches its sample ID. The first play of a
 * sound happens in the pool's load-complete listener, and later plays go straight to
 * playIfNormalMode. Each method returns early, without running its body, when
 * PatchDispatcher.dispatch reports isSupported.
 */
package com.bx.im

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.RawRes
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import logging.Logger2

object SoundVibrator {


    /**
     * Plays the sample only when the ringer is in normal mode, so silent and vibrate modes stay
     * quiet; volume is full on both channels, priority 1, no loop, rate 1.
     */
    private fun playIfNormalMode(soundPool: SoundPool, soundId: Int) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any>(soundPool, soundId), this,
                false,
                528, 6
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(135627);
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
        }
        AppMethodBeat.o(135627);
    }

    fun playSound(@RawRes soundResId: Int) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any>(soundResId), this,
                false,
                528,
                5
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(135622);
        // The cached value is the SoundPool sample ID, not the resource ID.
        val existingSoundStreamId = soundMap[soundResId]
        if (existingSoundStreamId != null) {
            playIfNormalMode(msgSoundPool, existingSoundStreamId)
        } else {
            // Not cached yet: load it, playback starts once loading completes
            val soundStreamId = msgSoundPool.load(EnvironmentService.getInstance().context, soundResId, 1)
            // SoundPool.load returns 0 on failure; that ID is not cached, so the next call tries
            // to load again.
            if (soundStreamId != 0) {
                soundMap[soundResId] = soundStreamId
            } else {
                Logger2.d("SoundVibrator play error:$soundResId")
            }
        }
        AppMethodBeat.o(135622);
    }

    fun vibrate2() {
        if (PatchDispatcher.dispatch(
                arrayOf<Any>(), this,
                false,
                528,
                4
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(135620);
        // The timings are in milliseconds: wait 0, vibrate 180, pause 80, vibrate 120; the -1
        // repeat index plays the pattern once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createWaveform(longArrayOf(0, 180, 80, 120), -1)
            )
        } else {
            vibrator.vibrate(longArrayOf(0, 180, 80, 120), -1)
        }
        AppMethodBeat.o(135620);
    }

    val audioManager: AudioManager by lazy {
        (EnvironmentService.getInstance().context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
    }

    /**
     * The pool holds a single stream, so only one message sound plays at a time.
     */
    val msgSoundPool: SoundPool by lazy {
        SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(
                AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            .build().apply {
                setOnLoadCompleteListener(object : SoundPool.OnLoadCompleteListener {
                    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
                        if (PatchDispatcher.dispatch(
                                arrayOf<Any>(soundPool, sampleId, status), this,
                                false,
                                524, 0
                            ).isSupported
                        ) {
                            return
                        }
                        AppMethodBeat.i(135592);
                        // A status of 0 means success; playing the sample here completes the first
                        // playSound request for that resource.
                        if (status == 0) {
                            // load success
                            playIfNormalMode(soundPool, sampleId)
                        }
                        AppMethodBeat.o(135592);
                    }
                })
            }
    }

    /**
     * Maps raw resource IDs to loaded sample IDs, filled only by playSound.
     */
    private val soundMap by lazy {
        mutableMapOf<Int, Int>()
    }

    private val vibrator: Vibrator by lazy {
        EnvironmentService.getInstance().context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Returns true only for RINGER_MODE_SILENT, so vibrate mode counts as not silent; when the
     * dispatcher handles the call, its result is cast to Boolean and returned instead.
     */
    fun isSilentMode(): Boolean {
        val patchRedirect = PatchDispatcher.dispatch(
            arrayOf<Any>(), this, false, 528, 7)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        AppMethodBeat.i(135629);
        val silent = audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT
        AppMethodBeat.o(135629);
        return silent
    }
}
