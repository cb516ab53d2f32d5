package com.bx.phoenix.repository.model

import java.io.Serializable

/** Body of /msg/room/create: the room of a call is made for a product and the business room id. */
class CreateRoomRequest(var productCode: String? = null, var bizRoomId: String? = null) : Serializable

/**
 * Body of /msg/room/action: the chat status a room's call switches to. RoomService declares its
 * body as this class and the JSON converter writes the declared class's fields only, so the fields
 * of every switch (busy's peer, a finished call's record texts) are kept here.
 */
open class SwitchChatStatusRequest(var roomId: String? = null, var status: Int = 0) : Serializable {
    /** The call event the request reports (ChatRequestSender sets it per action). */
    var eventType: Int = 0
    var senderAccId: String? = null
    var bizRoomId: String? = null
    var productCode: String? = null
    var toAccId: String? = null
    /** The call record of a finished call: the caller's text, the peer's text and the push text. */
    var senderContent: String? = null
    var receiverContent: String? = null
    var pushContent: String? = null
}

/** The call answers ChatRequestSender sends; each is a status switch of the room. */
class ChatDoAgreeRequest : SwitchChatStatusRequest()

class ChatDoCancelRequest : SwitchChatStatusRequest()

class ChatDoRefuseRequest : SwitchChatStatusRequest()

class ChatHangUpRequest : SwitchChatStatusRequest()

class ChatModeChangRequest : SwitchChatStatusRequest()

class ChatDoBusyRequest : SwitchChatStatusRequest()

/** Body of /msg/room/record/delete: the room whose call record is deleted. */
class DeleteRoomRecordRequest(var roomId: String? = null) : Serializable
