package meta;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Dates the server sends as text. */
public final class DateUtils {

    private DateUtils() {
    }

    /** The day of a "yyyy-MM-dd" text; text that does not parse gives today. */
    public static Calendar toCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            return calendar;
        }
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException ignored) {
        }
        return calendar;
    }
}
