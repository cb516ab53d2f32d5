/*
 * Applies each VideoViewInfo's view to this ZegoLiveRoom according to its type, and ignores any
 * other types.
 */
package app.videoview

import com.bx.soraka.trace.core.AppMethodBeat
import com.zego.zegoliveroom.ZegoLiveRoom

/**
 * 将VideoView更新到ZegoLiveRoom中
 */
fun ZegoLiveRoom.updateViewInRoom(vararg videoViewInfo: VideoViewInfo): Boolean {
    AppMethodBeat.i(94334);
    for (v in videoViewInfo) {
        // 类型1为预览，类型2为拉流
        if (v.type == 1) {
            this.setPreviewView(v.view);
        } else if (v.type == 2) {
            val streamId = v.streamId
            // Stops here, leaving earlier entries applied and later ones untouched.
            if (streamId == null) {
                AppMethodBeat.o(94334);
                return false
            }
            this.updatePlayView(streamId, v.view);
        }
    }
    AppMethodBeat.o(94334);
    return true;
}
