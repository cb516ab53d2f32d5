/*
 * A serializable model with only functionCode and gameNameUrl; setting functionCode here updates
 * nothing else.
 */
package com.zalvozo.songroom.entity

import java.io.Serializable

class FriendRoomInfoVO : CRoomModel(), Serializable {
    var functionCode: String? = null

    var gameNameUrl: String? = null
}
