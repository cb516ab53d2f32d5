/*
 * Groups a batch of match records with their round and session; only raceId may be null.
 */
package com.zalvozo.songroom.model

class SubmitRecordReq(
    var records: List<MatchRecordReq>,
    var round: Int,
    var raceId:Int?,
    var session:Int,
)
