/*
 * Runtime-retained annotation whose companion holds the int key ANNOUNCEMENT, equal to 1.
 */
package com.bx.im.group.chatsetting

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * <p>IM-群聊修改后用于通知的模块</p>
 *
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class GroupInfoChangeEventKey {
    companion object {
        const val ANNOUNCEMENT = 1
    }
}
