/*
 * Holds four nullable price strings as a serializable value. Its equality, hash and text form are
 * written out by hand and cover the same four fields in the same order. Every exit of those
 * methods calls AppMethodBeat.o with the id that its i call used, and a supported dispatch returns
 * before either is called.
 */
package com.bx.deal.business.model

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import java.io.Serializable

/**
 * 价格DTO：包含当前价、会员价、原价及图标
 */
data class PriceDTO(
    val currentPrice: String?,
    val svipPrice: String?,
    val originPrice: String?,
    val icon: String?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(other), this, false, 7208, 3)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        AppMethodBeat.i(71033)
        if (this === other) {
            AppMethodBeat.o(71033)
            return true
        }
        if (other !is PriceDTO) {
            AppMethodBeat.o(71033)
            return false
        }
        // Fields are compared with ==, which is null-safe, so two nulls count as equal.
        if (currentPrice != other.currentPrice) {
            AppMethodBeat.o(71033)
            return false
        }
        if (svipPrice != other.svipPrice) {
            AppMethodBeat.o(71033)
            return false
        }
        if (originPrice != other.originPrice) {
            AppMethodBeat.o(71033)
            return false
        }
        if (icon != other.icon) {
            AppMethodBeat.o(71033)
            return false
        }
        AppMethodBeat.o(71033)
        return true
    }

    override fun hashCode(): Int {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(), this, false, 7208, 2)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Int
        }
        AppMethodBeat.i(71032)
        // A null field adds 0, and each step multiplies by 31 with Int wraparound. With only
        // currentPrice set, to hash h, the result is h*29791; with every field null, it is 0.
        var result = currentPrice?.hashCode() ?: 0
        result = 31 * result + (svipPrice?.hashCode() ?: 0)
        result = 31 * result + (originPrice?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        AppMethodBeat.o(71032)
        return result
    }

    override fun toString(): String {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(), this, false, 7208, 1)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        AppMethodBeat.i(71031)
        // A null field prints as the text null.
        val result = "PriceDTO(currentPrice=$currentPrice, svipPrice=$svipPrice, originPrice=$originPrice, icon=$icon)"
        AppMethodBeat.o(71031)
        return result
    }
}
