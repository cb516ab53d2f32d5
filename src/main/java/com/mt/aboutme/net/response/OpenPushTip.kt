/*
 * Serializable pair of non-null tip text and tip picture strings.
 */
package com.mt.aboutme.net.response

import java.io.Serializable

data class OpenPushTip(
        val tipText: String,
        val tipPic: String
) : Serializable
