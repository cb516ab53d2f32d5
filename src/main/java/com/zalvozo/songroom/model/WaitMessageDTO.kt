/*
 * Carries a race's wait-state values as nullable strings that Java serialization can write.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

/**
 * Every property is a nullable var, so counts and countdown must be parsed and null-checked.
 */
data class WaitMessageDTO(
    var changeType: String?,
    var currentSignupCount: String?,
    var currentJoinRaceSize: String?,
    var startTimeCountdown: String?,
    var userRaceStatus: String?,
    var raceCatType: String?,
    var raceId: String?,
) : Serializable
