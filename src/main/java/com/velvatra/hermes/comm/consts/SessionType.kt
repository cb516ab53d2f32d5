/*
 * Source-retained IntDef for session kinds; SELF_TO_SELF is -1, so a session type cannot be
 * treated as a non-negative index.
 */
package com.velvatra.hermes.comm.consts

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention

/**
 * Hermes 会话类型
 */
@IntDef(SessionType.P2P,
    SessionType.GROUP,
    SessionType.SELF_TO_SELF)
@Retention(AnnotationRetention.SOURCE)
annotation class SessionType {
    companion object {
        const val P2P = 0

        /**
         * 群组
         */
        const val GROUP = 1

        const val SELF_TO_SELF = -1
    }
}
