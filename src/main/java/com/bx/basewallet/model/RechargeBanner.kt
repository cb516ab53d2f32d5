/*
 * Holds a banner's image URL, with a nullable scheme and appkitContentId, as one Serializable
 * value.
 */
package com.bx.basewallet.model

import java.io.Serializable

data class RechargeBanner(
    val imageUrl: String,
    val scheme: String?,
    val appkitContentId: String?
) : Serializable
