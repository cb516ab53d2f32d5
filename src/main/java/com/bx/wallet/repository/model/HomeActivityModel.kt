package com.bx.wallet.repository.model

import java.io.Serializable

/**
 * The activity banner of a page (the wallet home asks for site "7"): the site's id and name and
 * the scheme its click opens.
 */
data class HomeActivityModel(
    val id: String?,
    val siteName: String?,
    val scheme: String?
) : Serializable {

    fun toLiveBannerBean(): LiveBannerBean = LiveBannerBean(id, siteName, scheme)
}

/** A banner as the banner click handling takes it. */
data class LiveBannerBean(
    val id: String?,
    val title: String?,
    val scheme: String?
) : Serializable
