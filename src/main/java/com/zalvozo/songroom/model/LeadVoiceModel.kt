/*
 * Serializable data class holding a nullable uid, avatar and nickname.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

data class LeadVoiceModel(
    var uid: String?, var avatar: String?, var nickname: String?
) : Serializable
