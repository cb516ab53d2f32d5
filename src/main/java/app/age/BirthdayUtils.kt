/*
 * Turns a birthday string into a display age: UsedTimeApi parses it, and its year, month and day
 * go to UsedTimeApi.calculateAge. Ages of 100 or more show as "99", and when parsing yields no
 * calendar the result is "18".
 */
package app.age

import app.meta.UsedTimeApi
import com.bx.soraka.trace.core.AppMethodBeat
import java.util.Calendar

object BirthdayUtils {
    @JvmStatic
    fun calculateAge(birthday: String?): String {
        AppMethodBeat.i(58724)
        // 解析出生日期
        val birthdayCalendar: Calendar? = UsedTimeApi.parseDate(birthday)
        if (birthdayCalendar != null) {
            val birthdayYear: Int = birthdayCalendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based (January is 0), and it is passed on unchanged.
            val birthdayMonth: Int = birthdayCalendar.get(Calendar.MONTH)
            val birthdayDay: Int = birthdayCalendar.get(Calendar.DAY_OF_MONTH)

            // 计算年龄
            val age = UsedTimeApi.calculateAge(birthdayYear, birthdayMonth, birthdayDay)

            // 返回年龄，100 岁及以上按 99 显示
            val result =
                if ((age >= 100)) "99" else "" + age.toString()
            AppMethodBeat.o(58724)
            return result
        } else {
            // 返回默认年龄
            AppMethodBeat.o(58724)
            return "18"
        }
    }
}
