package com.bx.phoenix.repository.model

import java.io.Serializable

/** Body of /msg/room/create: the room of a call is made for a product and the business room id. */
class CreateRoomRequest(var productCode: String? = null, var bizRoomId: String? = null) : Serializable

/** Body of /msg/room/action: the chat status a room's call switches to. */
class SwitchChatStatusRequest(var roomId: String? = null, var status: Int = 0) : Serializable

/** Body of /msg/room/record/delete: the room whose call record is deleted. */
class DeleteRoomRecordRequest(var roomId: String? = null) : Serializable
