package unnamed

/**
 * Small helpers for message extension maps (typed reads of JSON-decoded values, where numbers
 * arrive as Double or String) and for handing a list on in batches.
 */
object ListBatcher {

    @JvmStatic
    fun getString(map: Map<String, Any?>, key: String): String? = map[key]?.toString()

    @JvmStatic
    fun optInteger(map: Map<String, Any?>, key: String): Int? = when (val value = map[key]) {
        is Number -> value.toInt()
        is String -> value.trim().toDoubleOrNull()?.toInt()
        else -> null
    }

    /** 0 when the key is missing or not a number. */
    @JvmStatic
    fun getInt(map: Map<String, Any?>, key: String): Int = optInteger(map, key) ?: 0

    @JvmStatic
    fun getLong(map: Map<String, Any?>, key: String): Long = when (val value = map[key]) {
        is Number -> value.toLong()
        is String -> value.trim().toDoubleOrNull()?.toLong() ?: 0L
        else -> 0L
    }

    /** Hands the list on in consecutive batches of at most size elements. */
    @JvmStatic
    fun <T> batchBySize(list: List<T>, size: Int, block: (List<T>) -> Unit) {
        var start = 0
        while (start < list.size) {
            val end = minOf(start + size, list.size)
            block(list.subList(start, end))
            start = end
        }
    }

    /**
     * Hands the list on in batches of the given sizes, in order; after the last size, the rest
     * goes in batches of that last size. With sizes 3, 3, 4, 10 a list of 25 gives 3, 3, 4, 10, 5.
     */
    @JvmStatic
    fun <T> batchWithSizes(list: List<T>, sizes: IntArray, block: (List<T>) -> Unit) {
        var start = 0
        var index = 0
        while (start < list.size) {
            val size = sizes[minOf(index, sizes.size - 1)].coerceAtLeast(1)
            val end = minOf(start + size, list.size)
            block(list.subList(start, end))
            start = end
            index++
        }
    }
}
