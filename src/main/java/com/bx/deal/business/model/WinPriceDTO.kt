/*
 * Holds the display data for a price, made of one Int flag and three nullable strings, as a
 * serializable value. Its equality, hash and text form are written by hand and cover all four
 * fields. Each of these methods pairs AppMethodBeat.i with o on every return path, and a supported
 * dispatch returns its result without running either call.
 */
package com.bx.deal.business.model

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import java.io.Serializable

/**
 * 价格展示DTO：包含会员展示标记、图标、总价及价格前缀
 */
data class WinPriceDTO(
    val showSvip: Int,
    val icon: String?,
    val totalPrice: String?,
    val pricePrefix: String?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(other), this, false, 7209, 3)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        AppMethodBeat.i(71043)
        if (this === other) {
            AppMethodBeat.o(71043)
            return true
        }
        if (other !is WinPriceDTO) {
            AppMethodBeat.o(71043)
            return false
        }
        // The Int flag is checked first, so objects that differ only there are rejected before any
        // string comparison.
        if (showSvip != other.showSvip) {
            AppMethodBeat.o(71043)
            return false
        }
        if (icon != other.icon) {
            AppMethodBeat.o(71043)
            return false
        }
        if (totalPrice != other.totalPrice) {
            AppMethodBeat.o(71043)
            return false
        }
        if (pricePrefix != other.pricePrefix) {
            AppMethodBeat.o(71043)
            return false
        }
        AppMethodBeat.o(71043)
        return true
    }

    override fun hashCode(): Int {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(), this, false, 7209, 2)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Int
        }
        AppMethodBeat.i(71041)
        // The flag itself seeds the hash. A showSvip of 1 with three null strings gives 1*31*31*31
        // = 29791, and a showSvip of 0 with null strings gives 0.
        var result = showSvip
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (totalPrice?.hashCode() ?: 0)
        result = 31 * result + (pricePrefix?.hashCode() ?: 0)
        AppMethodBeat.o(71041)
        return result
    }

    override fun toString(): String {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(), this, false, 7209, 1)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        AppMethodBeat.i(71039)
        // A string field that is null appears as null in the output.
        val result = "WinPriceDTO(showSvip=$showSvip, icon=$icon, totalPrice=$totalPrice, pricePrefix=$pricePrefix)"
        AppMethodBeat.o(71039)
        return result
    }
}
