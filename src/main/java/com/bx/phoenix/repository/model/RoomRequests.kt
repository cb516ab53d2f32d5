package com.bx.phoenix.repository.model

import java.io.Serializable

/** Body of /msg/room/create: the room of a call is made for a product and the business room id. */
class CreateRoomRequest(var productCode: String? = null, var bizRoomId: String? = null) : Serializable

/** Body of /msg/room/action: the chat status a room's call switches to. */
open class SwitchChatStatusRequest(var roomId: String? = null, var status: Int = 0) : Serializable {
    /** The call event the request reports (ChatRequestSender sets it per action). */
    var eventType: Int = 0
    var senderAccId: String? = null
}

/** The call answers ChatRequestSender sends; each is a status switch of the room. */
class ChatDoAgreeRequest : SwitchChatStatusRequest()

class ChatDoCancelRequest : SwitchChatStatusRequest()

class ChatDoRefuseRequest : SwitchChatStatusRequest()

class ChatHangUpRequest : SwitchChatStatusRequest()

class ChatModeChangRequest : SwitchChatStatusRequest()

class ChatDoBusyRequest : SwitchChatStatusRequest() {
    var bizRoomId: String? = null
    var productCode: String? = null
    var toAccId: String? = null
}

/** Body of /msg/room/record/delete: the room whose call record is deleted. */
class DeleteRoomRecordRequest(var roomId: String? = null) : Serializable
