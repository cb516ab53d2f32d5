package app.meta

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date helpers for ages: a birthday "yyyy-MM-dd" as a Calendar, and the age in whole years on
 * today's date.
 */
object UsedTimeApi {
    @JvmStatic
    fun parseDate(date: String?): Calendar? {
        if (date.isNullOrEmpty()) return null
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            format.isLenient = false
            val parsed = format.parse(date) ?: return null
            Calendar.getInstance().apply { time = parsed }
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * month is zero-based, as Calendar.MONTH gives it.
     */
    @JvmStatic
    fun calculateAge(year: Int, month: Int, day: Int): Int {
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - year
        val nowMonth = now.get(Calendar.MONTH)
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--
        }
        return age
    }
}
