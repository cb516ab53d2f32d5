/*
 * Mutable plain class, not a data class, so it has no generated equals; both fields are nullable.
 */
package com.zalvozo.songroom.model

class MatchRecordReq(
    var contestantId: String?,
    var score: Int?
)
