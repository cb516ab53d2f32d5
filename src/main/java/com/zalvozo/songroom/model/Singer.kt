/*
 * Holds one singer's uid, avatar and score; the score is kept as a String.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

data class Singer(
    var uid: String?,
    var avatar: String?,
    var score: String?,
) : Serializable
