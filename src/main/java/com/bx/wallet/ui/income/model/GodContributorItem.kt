package com.bx.wallet.ui.income.model

import java.io.Serializable

/** One contributor of the month's income: who gave, how much, with the avatar frame they wear. */
data class GodContributorItem(
    var uid: String?,
    var avatar: String?,
    var avatarFrame: String?,
    var nickname: String?,
    var alias: String?,
    var amount: String?,
    var isExpired: Boolean = false
) : Serializable
