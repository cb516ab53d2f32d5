package util

/**
 * Server error codes arrive as strings; a room call reports them as numbers.
 */
object ErrorCodeUtil {
    /** The code as a number, or fallback when it is missing or no number. */
    @JvmStatic
    fun parseCode(code: String?, fallback: Int): Int = code?.trim()?.toIntOrNull() ?: fallback
}
