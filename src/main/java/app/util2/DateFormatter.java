/*
 * Formats a Calendar's instant as text, using the given pattern or, when that is null or blank,
 * yyyy-MM-dd HH:mm:ss.
 */
package app.util2;

import android.annotation.SuppressLint;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateFormatter {

	public static String formatCalendar(Calendar calendar, String fmt) {
		AppMethodBeat.i(52964);
		Date date = getCalendarDate(calendar);
		// Whitespace-only patterns count as blank because isNotBlank trims before comparing.
		if(TextHelper.isNotBlank(fmt)){
			String sText = formatDate(date, fmt);
			AppMethodBeat.o(52964);
			return sText;
		}else{
			String defaultText = formatDate(date, "yyyy-MM-dd HH:mm:ss");
			AppMethodBeat.o(52964);
			return defaultText;
		}
	}


	public static Date getCalendarDate(Calendar calendar) {
		AppMethodBeat.i(52963);
		Date date = calendar.getTime();
		AppMethodBeat.o(52963);
		return date;
	}

	public static String formatDate(Date date, String format) {
		AppMethodBeat.i(52965);
		// A new SimpleDateFormat is made on each call, in the default locale and time zone, so no
		// formatter instance is shared between threads.
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		String s = formatter.format(date);
		AppMethodBeat.o(52965);
		return s;
	}
}
