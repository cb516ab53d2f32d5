/*
 * Works as a function-typed callback that turns a loaded list of banner items into a result for
 * the caller. An empty list reports AdErrorCode.AdModelEmpty, with the slot's text, through
 * onError. Otherwise the holder creates a view for the slot and binds the items to it, and its
 * built result goes to onSuccess.
 */
package com.velvatra.dubhe

import adsdk.GodIncomeHeaderHolder
import adsdk.UsedTimeApi

class BannerAdLoadCallback(private val holder: GodIncomeHeaderHolder, private val callback: UsedTimeApi, private val adSlot: AdSlot) : (List<BannerAdItemModel>) -> Unit {
    override fun invoke(items: List<BannerAdItemModel>) {
        if (items.isEmpty()) {
            val error = AdErrorCode.AdModelEmpty
            callback.onError(
                error.code,
                "${error.code} $adSlot"
            )
            return
        }
        val createBannerView = holder.createBannerView(adSlot)
        holder.bindBannerItems(createBannerView, items)
        val buildResult = holder.buildResult()
        callback.onSuccess(buildResult)
    }
}
