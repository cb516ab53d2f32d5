package com.velvatra.sona.data

/** How the room's streams are pulled: one mixed stream, or each stream apart. */
enum class StreamModeEnum(val modeName: String) { MIXED("MIXED"), MULTI("MULTI") }

/** Who carries the room's audio and video. */
enum class StreamSupplierEnum(val supplierName: String) { ZEGO("ZEGO"), TRTC("TRTC") }

/** Who carries the room's messages; the value keys the room ids the server gives per supplier. */
enum class ConnectSupplierEnum(val value: String) { NETEASE("NETEASE"), MERCURY("MERCURY") }
