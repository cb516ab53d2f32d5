/*
 * uid and pendantType must be passed, even as null, while pendantId defaults to null.
 */
package com.zalvozo.songroom.main

data class ChatRoomPendantModel(var uid: String?, var pendantId: Long? = null, var pendantType: String?)
