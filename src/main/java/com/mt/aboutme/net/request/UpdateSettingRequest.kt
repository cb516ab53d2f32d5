/*
 * Serializable, mutable key and string value pair for one setting update.
 */
package com.mt.aboutme.net.request

import java.io.Serializable

data class UpdateSettingRequest(
        var key: String,
        var value: String
) : Serializable
