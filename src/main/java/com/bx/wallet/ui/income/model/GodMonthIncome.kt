/*
 * Serializable record whose mutable fields, all nullable, hold an income amount, percent,
 * contributor count and list, start time and end flag.
 */
package com.bx.wallet.ui.income.model

import java.io.Serializable

data class GodMonthIncome(
    var income: Double?,
    var percent: String?,
    var contributorNum: String?,
    var startTime: String?,
    var contributors: List<GodContributorItem>?,
    var uid: String?,
    var anchor: String?,
    var end: Boolean?,
) : Serializable
