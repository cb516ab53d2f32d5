/*
 * Serializable model for an album banner that holds an image URL, a scheme and a content id.
 */
package com.bx.imagepicker.imagepick.repository.model

import java.io.Serializable

data class AlbumBannerBO(val imageUrl: String? = null, val scheme: String? = null, var arthurContentId: String? = null) : Serializable
