package common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time of the last message as the session list shows it: "HH:mm" today, "昨天" yesterday,
 * "MM-dd" earlier this year, "yyyy-MM-dd" before that.
 */
object TimeFormatter {

    fun format(time: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val pattern = when {
            sameDay(now, then) -> "HH:mm"
            sameDay((now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }, then) -> return "昨天"
            now.get(Calendar.YEAR) == then.get(Calendar.YEAR) -> "MM-dd"
            else -> "yyyy-MM-dd"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    /** Whether the time (ms) falls on today's date. */
    fun isSameDay(time: Long): Boolean = sameDay(Calendar.getInstance(), Calendar.getInstance().apply { timeInMillis = time })

    private fun sameDay(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
