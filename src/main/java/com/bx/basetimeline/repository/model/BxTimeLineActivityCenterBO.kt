/*
 * Serializable model pairing an integer banner type with an optional mutable banner list, which is
 * null by default.
 */
package com.bx.basetimeline.repository.model

import java.io.Serializable

data class BxTimeLineActivityCenterBO(
    val bannerType: Int,
    val banners: MutableList<DiscoveryActivityBannerItem>? = null,
) : Serializable
