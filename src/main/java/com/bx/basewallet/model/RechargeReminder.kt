package com.bx.basewallet.model

import java.io.Serializable

/** A notice under the recharge page: its text, the part of it highlighted and the link it opens. */
data class RechargeReminder(
    val context: String,
    val highLight: String,
    val url: String?
) : Serializable

data class RechargeReminders(val list: List<RechargeReminder>?) : Serializable
