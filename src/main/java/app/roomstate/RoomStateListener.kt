package app.roomstate

/**
 * 房间状态观察者回调
 */
interface RoomStateListener {
    /*
    *进入聊天室状态
    */
    fun onChatRoomState(): Boolean

    /*
    * 连麦状态
    */
    fun onLineState(): Boolean

    /*
    * 直播状态
    * */
    fun onLiveState(): Boolean

    /*
    * 私人房 状态
    * */
    fun onPersonalRoomState(): Boolean
}
