package com.bx.basewallet.model

import java.io.Serializable

/** One way to pay (payChannel "WEIXIN", "ALIPAY", "QQ", "BALANCE"...), as the channel list shows it. */
data class WalletPayChannel(
    val payChannel: String,
    val name: String?,
    val icon: String?,
    val desc: String?,
    val enable: Boolean = true,
    val isHide: Boolean = false,
    var selected: Boolean = false
) : Serializable
