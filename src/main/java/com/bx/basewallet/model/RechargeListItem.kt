/*
 * Describes one purchasable recharge product: its id, icon, price text, token amount, selection
 * flags and badge icon, plus an optional SkuDetails attached after construction. getShowPrice
 * picks between the SkuDetails price and a price text built from a string resource. Like
 * RechargeInfo, each method first consults PatchDispatcher.dispatch and returns the cast result
 * when it is supported; otherwise it runs its body between matching AppMethodBeat.i and
 * AppMethodBeat.o calls. equals, hashCode and toString cover only the seven constructor
 * properties.
 */
package com.bx.basewallet.model

import com.android.billingclient.api.SkuDetails
import com.bx.basewallet.R
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

import java.io.Serializable

import app.util.ResourceUtils

/**
 * 充值产品
 * */
data class RechargeListItem(
    val productId: String,
    val rechargeAssetIconUrl: String,
    val price: String, //价格 单位 元
    val amount: String, //代币数量 单位 个
    var selected: Boolean = false,
    var defaultSelected: Int = 0,
    val badgeIconUrl: String
) : Serializable {

    /**
     * Declared in the class body rather than the constructor, so two items that differ only in
     * skuDetails are equal and hash alike. It stays null until assigned, and while it is null
     * getShowPrice falls back to the resource text.
     */
    var skuDetails : SkuDetails? = null

    /**
     * The result depends on when skuDetails is set. Before it is assigned, this returns the text
     * ResourceUtils.getString2 builds from R.string.base_wallet_rmb_ and price. Afterwards it
     * returns the SkuDetails price string unchanged.
     */
    fun getShowPrice():String{
        val patchResult: PatchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2655, 0)
        if (patchResult.isSupported) {
            return (patchResult.result as String)
        }
        AppMethodBeat.i(108230)
        // Google Play price when SKU details are known, otherwise the local price text
        val showPrice: String = skuDetails?.price ?: ResourceUtils.getString2(R.string.base_wallet_rmb_, price)
        AppMethodBeat.o(108230)
        return showPrice
    }

    /**
     * Compares productId, rechargeAssetIconUrl, price, amount, selected, defaultSelected and
     * badgeIconUrl in that order. Because selected and defaultSelected are vars, toggling a
     * selection changes equality, which in turn changes how RechargeInfo lists holding the item
     * compare.
     */
    override fun equals(other: Any?): Boolean {
        val patchResult: PatchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(other), this, false, 2655, 4)
        if (patchResult.isSupported) {
            return (patchResult.result as Boolean)
        }
        AppMethodBeat.i(108245)
        if (this !== other) {
            if (other !is RechargeListItem) {
                AppMethodBeat.o(108245)
                return false
            } else {
                val that: RechargeListItem = other
                if (this.productId != that.productId) {
                    AppMethodBeat.o(108245)
                    return false
                } else if (this.rechargeAssetIconUrl != that.rechargeAssetIconUrl) {
                    AppMethodBeat.o(108245)
                    return false
                } else if (this.price != that.price) {
                    AppMethodBeat.o(108245)
                    return false
                } else if (this.amount != that.amount) {
                    AppMethodBeat.o(108245)
                    return false
                } else if (this.selected != that.selected) {
                    AppMethodBeat.o(108245)
                    return false
                } else if (this.defaultSelected != that.defaultSelected) {
                    AppMethodBeat.o(108245)
                    return false
                } else if (this.badgeIconUrl != that.badgeIconUrl) {
                    AppMethodBeat.o(108245)
                    return false
                }
            }
        }
        AppMethodBeat.o(108245)
        return true
    }

    /**
     * Folds the same seven properties as equals, using the multiplier 31. selected adds 1 when
     * true and 0 when false, and defaultSelected is added as its Int value. Two items that differ
     * only in selected therefore differ by 961 (1 × 31 × 31). Since selected and defaultSelected
     * can change, changing them after the item is stored as a key in a hash-based set or map
     * leaves it under its old hash.
     */
    override fun hashCode(): Int {
        val patchResult: PatchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2655, 3)
        if (patchResult.isSupported) {
            return (patchResult.result as Int)
        }
        AppMethodBeat.i(108244)
        val result: Int = this.productId.hashCode()
        val result1: Int =
            (((((result * 31 + this.rechargeAssetIconUrl.hashCode()) * 31 + this.price.hashCode()) * 31 + this.amount.hashCode()) * 31 + (if (this.selected) 1 else 0)) * 31 + this.defaultSelected) * 31 + this.badgeIconUrl.hashCode()
        AppMethodBeat.o(108244)
        return result1
    }

    /**
     * Prints the seven constructor properties in declaration order. skuDetails is not included, so
     * this text does not show whether an item carries a store price.
     */
    override fun toString(): String {
        val patchResult: PatchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2655, 2)
        if (patchResult.isSupported) {
            return (patchResult.result as String)
        }
        AppMethodBeat.i(108242)
        val tmp: String =
            "RechargeListItem(productId=" + this.productId + ", rechargeAssetIconUrl=" + this.rechargeAssetIconUrl + ", price=" + this.price + ", amount=" + this.amount + ", selected=" + this.selected + ", defaultSelected=" + this.defaultSelected + ", badgeIconUrl=" + this.badgeIconUrl + ")"
        AppMethodBeat.o(108242)
        return tmp
    }
}
