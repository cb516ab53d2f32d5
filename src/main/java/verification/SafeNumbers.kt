package verification

/** The number the text holds, or 0 when it holds none. */
fun String?.toSafeLong(): Long = this?.trim()?.toLongOrNull() ?: 0L
