package com.bx.basewallet.model

import java.io.Serializable

/** The recharge service agreement: its title and the page it opens. */
data class SLAInfo(val title: String?, val url: String?) : Serializable

data class RechargeSLA(val title: String?, val url: String?) : Serializable
