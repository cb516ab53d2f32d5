/*
 * Holds the view, user, type and stream id of one playing video stream. swapWith exchanges every
 * field except view between two entries. updateStreamIdFrom copies a stream id only when the
 * stream's user matches userId, and clears it when given null.
 */
package app.videoview

import android.text.TextUtils
import android.view.View

import com.bx.soraka.trace.core.AppMethodBeat

import app.audio.mix.StreamUserInfo

/**
 * 当前播放视频的流信息
 */
data class VideoViewInfo(
    /**
     * 播放流的View
     */
    var view: View? = null,
    /**
     * 当前播放流的用户Id
     */
    var userId: String,
    /**
     * 当前播放流的用户昵称
     */
    var userName: String? = null,
    /**
     * 当前播放流的类型
     */
    var type: Int = 0,
    /**
     * 当前播放流的StreamId
     */
    var streamId: String? = null
) {
    fun replaceView(newView: View) {
        AppMethodBeat.i(94312);
        view = newView;
        AppMethodBeat.o(94312);
    }

    fun swapWith(viewInfo: VideoViewInfo) {
        AppMethodBeat.i(94310);
        // The snapshot is taken before this entry is overwritten, so viewInfo receives the old
        // values while each entry keeps its own view.
        val b = this.copy();
        userId = viewInfo.userId;
        userName = viewInfo.userName;
        type = viewInfo.type;
        streamId = viewInfo.streamId;

        viewInfo.userId = b.userId;
        viewInfo.userName = b.userName;
        viewInfo.type = b.type;
        viewInfo.streamId = b.streamId;
        AppMethodBeat.o(94310);
    }

    fun updateStreamIdFrom(streamInfo: StreamUserInfo?) {
        AppMethodBeat.i(94315);
        if (streamInfo == null) {
            streamId = null;
            AppMethodBeat.o(94315);
            return;
        }
        // TextUtils.equals treats two nulls as equal, and a different user leaves streamId
        // unchanged.
        if (!TextUtils.equals(streamInfo.userId, userId)) {
            AppMethodBeat.o(94315);
            return;
        }

        streamId = streamInfo.streamId;
        AppMethodBeat.o(94315);
    }

}
