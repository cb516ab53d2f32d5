/*
 * Int codes for audio and video chat call events, such as agreeing, refusing, being busy and
 * switching between audio and video, grouped under a source-only annotation.
 */
package com.bx.phoenix.message

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class AVChatEventType {
    companion object {
        /**
         * Zero is also the default chatEventType of AVChatMsg.
         */
        const val UNKONW: Int = 0
        const val AGREE: Int = 1
        const val REFUSE_OR_HANG_UP: Int = 2
        const val SWITCH_AUDIO_TO_VIDEO: Int = 3
        const val SWITCH_VIDEO_TO_AUDIO: Int = 4
        const val SWITCH_AUDIO_TO_VIDEO_AGREE: Int = 5
        const val SWITCH_AUDIO_TO_VIDEO_REFUSE: Int = 6
        const val BUSY: Int = 7
        const val AUDIO_CALL: Int = 8
        const val VIDEO_CALL: Int = 9
    }
}
