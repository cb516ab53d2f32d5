/*
 * Callback for per-user volume lists and connection state messages.
 */
package app.sona.listener

import com.velvatra.sona.data.entity.UserVolume
import connection.ConnectionMessage

interface UserVolumeListener: ListenerAttachable {

    fun onUserVolume(event: ArrayList<UserVolume>)

    fun onStateUpdate(message: ConnectionMessage)

}
