/*
 * Serializable data class of reassignable, nullable uid, avatar and integer board values.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

data class Myselef(
    var uid: String?,
    var avatar: String?,
    var board: Int?
) : Serializable
