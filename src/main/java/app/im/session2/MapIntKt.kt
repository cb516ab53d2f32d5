/*
 * Reads an Int from a loosely typed map and falls back to default for a null map, a null key, a
 * missing or null value, or an unsupported type. Other Numbers are truncated, so 3.9 gives 3.
 * Strings go through ChatConvertUtil, and any exception from it also yields default.
 */
@file:JvmName("MapIntKt")

package app.im.session2

import app.meta.ChatConvertUtil

/**
 * 获取int，null会返回值default的值
 * @param receiver Map<String, Any?>?
 * @param key String?
 * @param default Int
 * @return Int
 */
fun getIntOrDefault(receiver: Map<String, Any?>?, key: String?, default: Int): Int {
    if (receiver == null) return default
    if (key != null) {
        val obj = receiver[key]
        if (obj != null) {
            when(obj) {
                is Int -> return obj

                is Number ->  return obj.toInt()

                is String -> return try {
                    ChatConvertUtil.parseInt(obj, default)
                } catch (exception: Exception) {
                    default
                }
                else -> return default
            }
        }
    }

    return default
}
