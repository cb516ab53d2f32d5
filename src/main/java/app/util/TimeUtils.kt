package app.util

/**
 * Time labels of the call screens.
 */
object TimeUtils {

    /** Seconds as "mm:ss", or "HH:mm:ss" from one hour on: 125 gives "02:05", 3725 gives "01:02:05". */
    @JvmStatic
    fun secondToPlayTime(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format("%02d:%02d", minutes, secs)
        }
    }
}
