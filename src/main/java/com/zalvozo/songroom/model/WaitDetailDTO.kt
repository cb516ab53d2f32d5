/*
 * Holds thirteen mutable fields about a race's waiting state (counts, size, status, type, rule
 * links, identifiers and start times) and gives it equality, hashing and a text form over all of
 * them. Each override brackets its work in AppMethodBeat.i and AppMethodBeat.o with one shared
 * number and stores its result before the o call. Every field is a var, so changing one after the
 * object is placed in a hash-based collection changes its hash.
 */
package com.zalvozo.songroom.model

import com.bx.soraka.trace.core.AppMethodBeat
import java.io.Serializable

/**
 * currentSignupCount and raceSize default to 0, so callers may omit them. The other eleven must be
 * passed, though seven of those accept null.
 */
data class WaitDetailDTO(
    var rulePic: String?,
    var currentSignupCount: Int = 0,
    var raceSize: Int = 0,
    var userRaceStatus: Int,
    var raceType: Int,
    var ruleUrl: String?,
    var catId: String?,
    var raceId: String?,
    var raceName: String?,
    var currentJoinRaceSize: Int?,
    var startTime: Long,
    var startTimeCountdown: Long?,
    var raceCatType: Int
) : Serializable {
    override fun equals(other: Any?): Boolean {
        AppMethodBeat.i(62647)
        var same = true
        // same starts true, so an identical reference skips every comparison. Otherwise the &&
        // chain stops at the first unequal field, and two nulls in the same nullable field count
        // as equal.
        if (this !== other) {
            same = other is WaitDetailDTO &&
                    this.rulePic == other.rulePic &&
                    this.currentSignupCount == other.currentSignupCount &&
                    this.raceSize == other.raceSize &&
                    this.userRaceStatus == other.userRaceStatus &&
                    this.raceType == other.raceType &&
                    this.ruleUrl == other.ruleUrl &&
                    this.catId == other.catId &&
                    this.raceId == other.raceId &&
                    this.raceName == other.raceName &&
                    this.currentJoinRaceSize == other.currentJoinRaceSize &&
                    this.startTime == other.startTime &&
                    this.startTimeCountdown == other.startTimeCountdown &&
                    this.raceCatType == other.raceCatType
        }
        AppMethodBeat.o(62647)
        return same
    }

    override fun hashCode(): Int {
        AppMethodBeat.i(62644)
        // A null field contributes 0 in place of its hash, here and in each nullable step below.
        var result = rulePic?.hashCode() ?: 0
        result = 31 * result + currentSignupCount
        result = 31 * result + raceSize
        result = 31 * result + userRaceStatus
        result = 31 * result + raceType
        result = 31 * result + (ruleUrl?.hashCode() ?: 0)
        result = 31 * result + (catId?.hashCode() ?: 0)
        result = 31 * result + (raceId?.hashCode() ?: 0)
        result = 31 * result + (raceName?.hashCode() ?: 0)
        result = 31 * result + (currentJoinRaceSize?.hashCode() ?: 0)
        // Long.hashCode folds the high 32 bits into the low ones, so a startTime of 5 contributes
        // 5.
        result = 31 * result + startTime.hashCode()
        result = 31 * result + (startTimeCountdown?.hashCode() ?: 0)
        result = 31 * result + raceCatType
        AppMethodBeat.o(62644)
        return result
    }

    override fun toString(): String {
        AppMethodBeat.i(62638)
        // Inside apply, this is the StringBuilder, so each field is read through
        // this@WaitDetailDTO. Null fields print as null.
        val sb = StringBuilder("WaitDetailDTO(").apply {
            append("rulePic=${this@WaitDetailDTO.rulePic}, ")
            append("currentSignupCount=${this@WaitDetailDTO.currentSignupCount}, ")
            append("raceSize=${this@WaitDetailDTO.raceSize}, ")
            append("userRaceStatus=${this@WaitDetailDTO.userRaceStatus}, ")
            append("raceType=${this@WaitDetailDTO.raceType}, ")
            append("ruleUrl=${this@WaitDetailDTO.ruleUrl}, ")
            append("catId=${this@WaitDetailDTO.catId}, ")
            append("raceId=${this@WaitDetailDTO.raceId}, ")
            append("raceName=${this@WaitDetailDTO.raceName}, ")
            append("currentJoinRaceSize=${this@WaitDetailDTO.currentJoinRaceSize}, ")
            append("startTime=${this@WaitDetailDTO.startTime}, ")
            append("startTimeCountdown=${this@WaitDetailDTO.startTimeCountdown}, ")
            append("raceCatType=${this@WaitDetailDTO.raceCatType}")
            append(')')
        }
        val string = sb.toString()
        AppMethodBeat.o(62638)
        return string
    }

}
