/*
 * Creates a new playback delegate on each call, typed as its control interface, unless the patch
 * hook supplies one. Initializing this object runs AudioFocusManager.initialize with the
 * application context. This happens on the first access to PlayerFactory, so it comes before any
 * delegate created here is returned.
 */
package app.media.playback

import appcontext.AppContextHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import app.audio3.AudioFocusManager

object PlayerFactory {
    /**
     * 创建 Video 播放代理
     */
    @JvmStatic
    fun createVideoDelegate(): VideoPlayerControl {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), null, true, 5744, 0)
        if (patchResult.isSupported) {
            return patchResult.result as VideoPlayerControl
        }
        AppMethodBeat.i(111594)
        val delegate = VideoSessionDelegate()
        AppMethodBeat.o(111594)
        return delegate
    }

    /**
     * 创建 Audio 的播放代理
     */
    @JvmStatic
    fun createAudioDelegate(): AudioPlayerControl {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), null, true, 5744, 2)
        if (patchResult.isSupported) {
            return patchResult.result as AudioPlayerControl
        }
        AppMethodBeat.i(111598)
        val delegate = AudioSessionDelegate()
        AppMethodBeat.o(111598)
        return delegate
    }

    init {
        AppMethodBeat.i(111600)
        AudioFocusManager.initialize(AppContextHolder.getContext())
        AppMethodBeat.o(111600)
    }
}
