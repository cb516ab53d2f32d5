/*
 * Classifies a session into a set, normal, greeting or stranger, via a source-retained IntDef; the
 * values 0, 1002 and 2001 are sparse, so compare against the constants and not ranges.
 */
package com.velvatra.hermes.comm.consts

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention

@IntDef(
    SessionSetType.NORMAL,
    SessionSetType.GREETING,
    SessionSetType.STRANGER
)
@Retention(AnnotationRetention.SOURCE)
annotation class SessionSetType {
    companion object {

        /**
         * 普通
         */
        const val NORMAL = 0

        /**
         * 招呼消息
         */
        const val GREETING: Int = 1002

        /**
         * 陌生用户
         */
        const val STRANGER: Int = 2001
    }
}
