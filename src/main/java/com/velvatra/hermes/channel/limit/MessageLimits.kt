package com.velvatra.hermes.channel.limit

import app.meta.JsonUtils

/** A message's extension may take at most 2048 bytes (UTF-8). */
object MessageLimits {
    const val MAX_EXT_BYTES = 2048

    fun isLengthAllowed(ext: String?): Boolean = (ext?.toByteArray(Charsets.UTF_8)?.size ?: 0) <= MAX_EXT_BYTES

    fun isWithinLimit(extension: Map<String, Any?>?): Boolean = isLengthAllowed(extension?.let { JsonUtils.toJson(it) })
}
