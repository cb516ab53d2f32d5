/*
 * Holds the nullable, mutable text and logo fields used to share something, and is Serializable so
 * it can be passed as a whole.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

data class ShareDTO(
    var shareTitle: String?,
    var logo: String?,
    var logoTitle: String?,
    var logoSubTitle: String?,
    var logoUrl: String?,
) : Serializable
