/*
 * Lists the Hermes message kinds as a source-retained IntDef, so lint flags annotated Int
 * arguments that fall outside the set; nothing is checked at run time.
 */
package com.velvatra.hermes.comm.consts

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention

/**
 * Hermes 消息类型
 */
@IntDef(
    HMessageType.TEXT,
    HMessageType.IMAGE,
    HMessageType.AUDIO,
    HMessageType.VIDEO,
    HMessageType.LOCATION,
    HMessageType.NOTIFICATION,
    HMessageType.FILE,
    HMessageType.AVCHAT,
    HMessageType.CUSTOM,
    HMessageType.TIP,
    HMessageType.ROBOT,
    HMessageType.UNKNOWN
)
@Retention(AnnotationRetention.SOURCE)
annotation class HMessageType {
    /**
     * The values are not contiguous: 0 to 7, then TIP 10 and ROBOT 11, CUSTOM 100, and UNKNOWN -1,
     * so a range check or an array indexed by type would miss or misplace some kinds.
     */
    companion object {
        /**
         * 未知
         */
        const val UNKNOWN: Int = -1

        /**
         * 文本消息
         */
        const val TEXT: Int = 0

        /**
         * 图片消息
         */
        const val IMAGE: Int = 1

        /**
         * 语音消息
         */
        const val AUDIO: Int = 2

        /**
         * 视频消息
         */
        const val VIDEO = 3

        /**
         * 地理位置消息
         */
        const val LOCATION = 4

        /**
         * 通知消息
         */
        const val NOTIFICATION = 5

        /**
         * 文件消息
         */
        const val FILE: Int = 6

        /**
         * 音视频通话消息
         */
        const val AVCHAT = 7

        /**
         * 自定义消息
         */
        const val CUSTOM = 100

        /**
         * 提示
         */
        const val TIP = 10

        /**
         * 机器人
         */
        const val ROBOT = 11
    }
}
