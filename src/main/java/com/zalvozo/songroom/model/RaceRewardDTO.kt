/*
 * Serializable reward entry with five mutable nullable strings; displayOrder is text, so numeric
 * use needs parsing.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

data class RaceRewardDTO(
    var rewardCount: String?,
    var rewardName: String?,
    var rewardIcon: String?,
    var displayOrder: String?,
    var rewardDesc: String?
) : Serializable
