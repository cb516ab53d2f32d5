package com.zalvozo.songroom.model

import java.io.Serializable

//大合唱掉线数据
data class MatchNullDTO (
    var changeType: String,
    var raceId: String,
    var round: String,
    var session: String
): Serializable
