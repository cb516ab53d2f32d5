/*
 * Callback contract for receiving one or more group voice room statuses at once.
 */
package app.expand

import com.bx.im.repository.model.GroupVoiceRoomStatusInfo

/**
 *状态查询监听器
 */
interface GroupStatusListener {
    fun onStatusChanged(vararg statusInfos: GroupVoiceRoomStatusInfo)
}
