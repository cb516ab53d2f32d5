/*
 * Date helpers: month tables built once in the static initializer, a minutes-and-seconds formatter
 * for millisecond durations, and a parser from year-month-day text to epoch milliseconds. Both
 * methods create a new SimpleDateFormat on each call, so no formatter state is shared between
 * callers.
 */
package app.util;

import android.annotation.SuppressLint;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * Month numbers, as strings, of the months with 31 days; February appears in neither table.
     */
    public static final String[] longMonths;

    public static final String[] shortMonths;

    public static final List<String> longMonthList;
    public static final List<String> shortMonthList;

    static {
        AppMethodBeat.i(141863);
        longMonths = new String[]{
                "1", "3", "5", "7", "8", "10", "12"
        };
        shortMonths = new String[]{
                "4", "6", "9", "11"
        };
        // Arrays.asList gives fixed-size lists backed by the arrays, so add or remove throws
        // UnsupportedOperationException.
        longMonthList = Arrays.asList(longMonths);
        shortMonthList = Arrays.asList(shortMonths);
        AppMethodBeat.o(141863);
    }

    /**
     * Formats a millisecond count as mm:ss in UTC, so the device time zone adds no offset; null
     * gives 00:00. Whole hours are dropped: 65000 gives 01:05, and 3725000 (one hour, two minutes,
     * five seconds) gives 02:05.
     */
    public static String formatDuration(Long time) {
        AppMethodBeat.i(141852);
        if (time == null) {
            AppMethodBeat.o(141852);
            return "00:00";
        }
        Date date = new Date();
        date.setTime(time);
        SimpleDateFormat formatTimeText = new SimpleDateFormat("mm:ss");
        formatTimeText.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timeText = formatTimeText.format(date);
        AppMethodBeat.o(141852);
        return timeText;
    }

    /**
     * Parses yyyy-MM-dd in the default time zone, so the result is local midnight in epoch
     * milliseconds; text that fails to parse prints the stack trace and returns 0, the same value
     * as the epoch itself.
     */
    public static long parseDate(String dateString) {
        AppMethodBeat.i(141850);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long dateMs = 0;
        try {
            Date date = format.parse(dateString);
            dateMs = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            AppMethodBeat.o(141850);
            return 0L;
        }
        AppMethodBeat.o(141850);
        return dateMs;
    }

}
