package com.velvatra.pay.api.model

import java.io.Serializable

/** The signed-in user's balances as the account info answer gives them (coins, cash, income). */
data class AccountBalance(
    var diamondBalance: String? = null,
    var cashBalance: String? = null,
    var incomeBalance: String? = null
) : Serializable
