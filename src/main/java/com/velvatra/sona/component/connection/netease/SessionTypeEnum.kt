package com.velvatra.sona.component.connection.netease

/** Which NIM session a room's connection lives in. */
enum class SessionTypeEnum { CHATROOM, TEAM }
