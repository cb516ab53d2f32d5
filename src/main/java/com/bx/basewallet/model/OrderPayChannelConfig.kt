package com.bx.basewallet.model

import java.io.Serializable

/** The pay channels offered for an amount; when enable is false, msg says why paying is off. */
data class OrderPayChannelConfig(
    val channels: List<WalletPayChannel>?,
    val enable: Boolean,
    val msg: String?
) : Serializable
