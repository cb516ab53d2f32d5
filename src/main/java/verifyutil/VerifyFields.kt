/*
 * Parsing helpers for server text: comma-split fields and a lenient Long.
 */
package verifyutil

/** 服務端把多個字段用逗號拼在一條文案裏（如已綁定賬號的信息），按順序拆開 */
fun splitFields(msg: String?): List<String> =
    msg?.split(",")?.map { it.trim() } ?: emptyList()

fun String?.toLongOrDefault(default: Long = 0L): Long = this?.trim()?.toLongOrNull() ?: default
