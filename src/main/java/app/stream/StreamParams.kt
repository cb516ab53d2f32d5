/*
 * Mutable holder of playback settings: stream path, video size, two views and a PlaybackAdapter
 * callback. Its defaults let callers set only what they need.
 */
package app.stream

import android.view.View
import app.audio2.PlaybackAdapter
import com.bx.soraka.trace.core.AppMethodBeat

class StreamParams constructor(
    @JvmField var path: String = "", // 拉流地址
    @JvmField var videoWidth: Int = 0, //视频宽度
    @JvmField var videoHeight: Int = 0, //视频高度
    @JvmField var playVideoView: View? = null, //视频播放view
    @JvmField var pullStreamView: View? = null, //拉流视图
    @JvmField var callback: PlaybackAdapter? = null
) {

    fun getPullStreamView(): View? {
        return pullStreamView
    }

    /**
     * Builds the text from every field, with the views and callback shown through their own
     * toString, between AppMethodBeat i and o calls given the same number.
     */
    override fun toString(): String {
        AppMethodBeat.i(155385)
        val replace =
            "Params(path='$path', videoWidth=$videoWidth, videoHeight=$videoHeight, playVideoView=$playVideoView, pullStreamView=$pullStreamView, callback=$callback)"
        AppMethodBeat.o(155385)
        return replace
    }
}
