/*
 * Carries a contest round's outcome: win, finals and next-round flags, race details, defeated
 * rivals, rewards, both contestants and share data.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

/**
 * Java serialization of this object succeeds only if each non-null nested value is itself
 * Serializable.
 */
data class PkResultDTO(
    var isFinals: Boolean,
    var hasNextRound: Boolean,
    var isWin: Boolean,
    var championIcon: String?,
    var raceCatType: Int?,
    var raceName: String?,
    var resultTitle: String?,
    var ranking: String?,
    var resultDesc: String?,
    var raceLinkUrl: String?,
    var defeatRivalList: MutableList<Loser>?,
    var rewardList: MutableList<RaceRewardDTO>?,
    var blueContestant: Singer?,
    var redContestant: Singer?,
    var shareInfo: ShareDTO?,
) : Serializable
