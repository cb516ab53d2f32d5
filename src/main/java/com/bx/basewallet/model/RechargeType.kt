package com.bx.basewallet.model

/** What a recharge buys; its code (toString) is the currency the recharge calls send. */
enum class RechargeType(private val code: String) {
    BALANCE_RECHARGE("BALANCE"),
    DIAMOND_RECHARGE("DIAMOND"),
    GAME("GAME");

    override fun toString(): String = code
}
