/*
 * Holds online users with header texts and counts; every field is nullable, so null means the
 * value was not provided.
 */
package com.zalvozo.songroom.entity

class PersonalRoomOnlineListVO : CRoomModel() {
    var topText: String? = null
    var rightText: String? = null
    var userList: List<PersonalRoomOnlineUser>? = null
    var onlineUserCount: Int? = null
    var onlookerCount: Int? = null
}
