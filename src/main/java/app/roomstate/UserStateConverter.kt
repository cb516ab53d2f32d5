package app.roomstate

import com.bx.baseim.userstate.ImUserStateEnum

/**
 * The state shown beside a chat partner, from the room states a user info answers: a live room
 * first, then a chat room, a personal room, plain online; NONE when none holds or there is no info.
 */
object UserStateConverter {
    @JvmStatic
    fun convert(state: RoomStateListener?): ImUserStateEnum {
        if (state == null) return ImUserStateEnum.NONE
        return when {
            state.onLiveState() -> ImUserStateEnum.ON_LIVE
            state.onChatRoomState() -> ImUserStateEnum.CHAT_ROOM
            state.onPersonalRoomState() -> ImUserStateEnum.PERSONAL_ROOM
            state.onLineState() -> ImUserStateEnum.ONLINE
            else -> ImUserStateEnum.NONE
        }
    }
}
