/*
 * Picks selected room-connection messages and audio volume reports out of the component stream and
 * relays them to one optional UserVolumeListener. The class implements UserVolumeListener itself,
 * so its own onUserVolume and onStateUpdate only pass calls on to listener, and onMessage is the
 * only place messages are filtered. With no listener set, every message is dropped. roomDriver is
 * only a constructor parameter and is not stored.
 */
package app.player

import app.sona.connection.ConnectionMessage
import app.sona.listener.UserVolumeListener
import app.sona.plugin.VideoStreamPlugin
import app.user3.RoomDriver
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.connection.MessageGroupEnum
import com.velvatra.sona.component.connection.MessageItemEnum
import com.velvatra.sona.data.entity.UserVolume
import com.velvatra.sona.plugin.entity.PluginEnum
import java.util.ArrayList

class VideoPlayerPlugin2(roomDriver: RoomDriver) : BasePlugin(), VideoStreamPlugin, UserVolumeListener {

    override fun getPluginType(): PluginEnum {
        return PluginEnum.VIDEO_PLAYER

    }

    /**
     * Assigned from outside; while it is null, all relayed calls are silently skipped.
     */
    var listener: UserVolumeListener? = null

    init {
        AppMethodBeat.i(154257);
        AppMethodBeat.o(154257);

    }

    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
        AppMethodBeat.i(154219);
        when(msgType){

            // The unchecked cast throws ClassCastException if a CONNECTION_MESSAGE payload is not
            // a ConnectionMessage.
            ComponentMessage.CONNECTION_MESSAGE -> {
                (message as ConnectionMessage).let { cm->
                    val mge = cm.messageGroup()
                    // VIDEO forwards five items, including HD_HOT_SWITCH and the cross-room link.
                    // GAME or ADMIN forward GAME_APPLY_PK and the three video-link items, but not
                    // those two. Any other group or item falls through, since neither when has an
                    // else.
                    if(mge == MessageGroupEnum.VIDEO){
                        when(cm.messageItem()){
                            MessageItemEnum.HD_HOT_SWITCH,
                            MessageItemEnum.XXQ_VIDEO_LINK,
                            MessageItemEnum.XXQ_VIDEO_LINK_END,
                            MessageItemEnum.XXQ_AV_CROSS_ROOM_LINK,
                            MessageItemEnum.XXQ_VIDEO_LINK_RESULT->{
                                onStateUpdate(cm)
                            }
                        }
                    }else if(mge == MessageGroupEnum.GAME || mge == MessageGroupEnum.ADMIN){
                        when(cm.messageItem()){
                            MessageItemEnum.GAME_APPLY_PK,
                            MessageItemEnum.XXQ_VIDEO_LINK,
                            MessageItemEnum.XXQ_VIDEO_LINK_END,
                            MessageItemEnum.XXQ_VIDEO_LINK_RESULT -> onStateUpdate(cm)
                        }
                    }
                }
            }
            ComponentMessage.AUDIO_USER_VOLUME -> {
                // The cast checks only that the payload is an ArrayList; the UserVolume element
                // type is not verified at runtime.
                onUserVolume(message as ArrayList<UserVolume>)
            }
        }
        AppMethodBeat.o(154219);
    }

    override fun onUserVolume(userVolumes: ArrayList<UserVolume>) {
        AppMethodBeat.i(154224);
        listener?.onUserVolume(userVolumes)
        AppMethodBeat.o(154224);
    }

    override fun onStateUpdate(msg: ConnectionMessage){
        AppMethodBeat.i(154223);
        listener?.onStateUpdate(msg)
        AppMethodBeat.o(154223);
    }

}
