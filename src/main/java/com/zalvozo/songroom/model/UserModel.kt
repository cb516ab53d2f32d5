/*
 * Holds one user's profile as eight non-null fields and defines equality, hashing and a text form
 * over all eight. Each override wraps its work in AppMethodBeat.i and AppMethodBeat.o with one
 * shared number. It computes its result before the o call, so the pair closes before the return.
 */
package com.zalvozo.songroom.model

import com.bx.soraka.trace.core.AppMethodBeat
import java.io.Serializable

data class UserModel(
    val accId: String,
    val avatar: String,
    val birthday: String,
    val gender: Int,
    val nickname: String,
    val uid: String,
    val userId: String,
    val yppNo: String
) : Serializable {
    init {
        AppMethodBeat.i(62538)
        AppMethodBeat.o(62538)
    }

    override fun equals(other: Any?): Boolean {
        AppMethodBeat.i(62563)
        // The is check smart-casts other, so the later branches can read its fields. The first
        // field that differs yields false, and only when all seven match does the yppNo comparison
        // decide the result.
        val same = when {
            this === other -> true

            other !is UserModel -> false

            this.accId != other.accId -> false
            this.avatar != other.avatar -> false
            this.birthday != other.birthday -> false
            this.gender != other.gender -> false
            this.nickname != other.nickname -> false
            this.uid != other.uid -> false
            this.userId != other.userId -> false

            else -> this.yppNo == other.yppNo
        }
        AppMethodBeat.o(62563)
        return same
    }

    override fun hashCode(): Int {
        AppMethodBeat.i(62558)
        var hash = this.accId.hashCode()
        hash = 31 * hash + this.avatar.hashCode()
        hash = 31 * hash + this.birthday.hashCode()
        // gender is an Int, so it is added unchanged: a running hash of 2 with gender 1 gives 31 *
        // 2 + 1 = 63.
        hash = 31 * hash + this.gender
        hash = 31 * hash + this.nickname.hashCode()
        hash = 31 * hash + this.uid.hashCode()
        hash = 31 * hash + this.userId.hashCode()
        hash = 31 * hash + this.yppNo.hashCode()
        AppMethodBeat.o(62558)
        return hash
    }

    override fun toString(): String {
        AppMethodBeat.i(62552)
        val string = "UserModel(accId=${this.accId}, avatar=${this.avatar}, " +
                "birthday=${this.birthday}, gender=${this.gender}, nickname=${this.nickname}, " +
                "uid=${this.uid}, userId=${this.userId}, yppNo=${this.yppNo})"
        AppMethodBeat.o(62552)
        return string
    }

}
