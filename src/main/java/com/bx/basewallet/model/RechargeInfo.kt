/*
 * Carries the recharge data for one offer: the product list, rate texts, an SLA block, margin
 * notices, a channel code and an optional billing address, and it implements java.io.Serializable.
 * Each method first passes its arguments and receiver to PatchDispatcher.dispatch. When the
 * returned PatchResult reports isSupported, the method casts that result and returns it without
 * running the body below. Otherwise the body runs between AppMethodBeat.i and AppMethodBeat.o
 * calls that share one id per method. equals, hashCode and toString are written out over all nine
 * constructor properties, so they agree with one another.
 */
package com.bx.basewallet.model

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

import java.io.Serializable

/**
 * 充值相关信息 包括产品列表、结算比例、SLA等
 * */
data class RechargeInfo(
    var productResponseList: List<RechargeListItem>,
    val rate: String,
    val rechargeTitle: String,
    val rateDesc: String?,
    val slaResponse: SLAInfo,
    val rechargeMarginNotice: String,
    val marginHighLight: String,
    var isGooglePlay: String?,
    val billAddress: String?
) : Serializable {

    /**
     * Returns true only when isGooglePlay is exactly "GP". A null value, "CN", or any other text,
     * including a different case such as "gp", gives false.
     */
    fun isGooglePlayChannel(): Boolean {
        val patchResult: PatchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2654, 0)
        if (patchResult.isSupported) {
            return (patchResult.result as Boolean)
        }
        AppMethodBeat.i(108192)
        val googlePlayChannel: Boolean = APP_TYPE_GOOGLE_PLAY == isGooglePlay
        AppMethodBeat.o(108192)
        return googlePlayChannel
    }

    /**
     * Same identity returns true at once. Otherwise other must be a RechargeInfo, and every
     * constructor property must match by ==, checked in declaration order; the first mismatch
     * returns false. productResponseList is compared through the list's equals, so
     * RechargeListItem.equals decides whether two product lists match.
     */
    override fun equals(other: Any?): Boolean {
        val patchResult: PatchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(other), this, false, 2654, 5)
        if (patchResult.isSupported) {
            return (patchResult.result as Boolean)
        }
        AppMethodBeat.i(108219)
        if (this !== other) {
            if (other !is RechargeInfo) {
                // Every early exit closes the beat with the same id before returning, so each i
                // call is paired with exactly one o call.
                AppMethodBeat.o(108219)
                return false
            } else {
                val that: RechargeInfo = other
                if (this.productResponseList != that.productResponseList) {
                    AppMethodBeat.o(108219)
                    return false
                } else if (this.rate != that.rate) {
                    AppMethodBeat.o(108219)
                    return false
                } else if (this.rechargeTitle != that.rechargeTitle) {
                    AppMethodBeat.o(108219)
                    return false
                } else if (this.rateDesc != that.rateDesc) {
                    AppMethodBeat.o(108219)
                    return false
                } else if (this.slaResponse != that.slaResponse) {
                    AppMethodBeat.o(108219)
                    return false
                } else if (this.rechargeMarginNotice != that.rechargeMarginNotice) {
                    AppMethodBeat.o(108219)
                    return false
                } else if (this.marginHighLight != that.marginHighLight) {
                    AppMethodBeat.o(108219)
                    return false
                } else if (this.isGooglePlay != that.isGooglePlay) {
                    AppMethodBeat.o(108219)
                    return false
                } else if (this.billAddress != that.billAddress) {
                    AppMethodBeat.o(108219)
                    return false
                }
            }
        }
        AppMethodBeat.o(108219)
        return true
    }

    /**
     * Folds the nine properties in declaration order as h = h * 31 + fieldHash, with Int overflow
     * wrapping silently. Null rateDesc, isGooglePlay or billAddress each contribute 0. For
     * example, a list hash of 1 and a rate hash of 2 give 1 * 31 + 2 = 33 before rechargeTitle is
     * folded in. Objects that are equal under equals therefore always hash alike.
     */
    override fun hashCode(): Int {
        val patchResult: PatchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2654, 4)
        if (patchResult.isSupported) {
            return (patchResult.result as Int)
        }
        AppMethodBeat.i(108217)
        val result: Int = this.productResponseList.hashCode()
        val result1: Int = (result * 31 + this.rate.hashCode()) * 31 + this.rechargeTitle.hashCode()
        val result2: Int
        result2 = if (this.rateDesc != null) this.rateDesc.hashCode() else 0
        val result3: Int =
            ((((((result1 * 31 + result2) * 31 + this.slaResponse.hashCode()) * 31 + this.rechargeMarginNotice.hashCode()) * 31 + this.marginHighLight.hashCode()) * 31 + (this.isGooglePlay?.hashCode() ?: 0))) * 31 + (this.billAddress?.hashCode()
            ?: 0)
        AppMethodBeat.o(108217)
        return result3
    }

    /**
     * Produces text in the usual data-class shape, with null properties printed as "null" and the
     * product list printed through each RechargeListItem.toString.
     */
    override fun toString(): String {
        val patchResult: PatchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2654, 3)
        if (patchResult.isSupported) {
            return (patchResult.result as String)
        }
        AppMethodBeat.i(108216)
        val tmp: String =
            "RechargeInfo(productResponseList=" + this.productResponseList + ", rate=" + this.rate + ", rechargeTitle=" + this.rechargeTitle + ", rateDesc=" + this.rateDesc + ", slaResponse=" + this.slaResponse + ", rechargeMarginNotice=" + this.rechargeMarginNotice + ", marginHighLight=" + this.marginHighLight + ", isGooglePlay=" + this.isGooglePlay + ", billAddress=" + this.billAddress + ")"
        AppMethodBeat.o(108216)
        return tmp
    }

    companion object {

        /**
         * These are the channel codes that isGooglePlay holds; isGooglePlayChannel checks only for
         * APP_TYPE_GOOGLE_PLAY.
         */
        const val APP_TYPE_CN: String = "CN"
        const val APP_TYPE_GOOGLE_PLAY: String = "GP"

        /**
         * Runs once when the companion is initialized and only records an empty AppMethodBeat
         * bracket. The const values are inlined where they are used, so reading them does not
         * depend on this block.
         */
        init {
            AppMethodBeat.i(108207)
            AppMethodBeat.o(108207)
        }
    }
}
