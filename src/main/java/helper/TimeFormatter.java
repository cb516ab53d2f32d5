package helper;

import java.util.Calendar;

/**
 * Day comparisons of message times.
 */
public final class TimeFormatter {

    public static final TimeFormatter instance = new TimeFormatter();

    private TimeFormatter() {
    }

    /** Whether the time (ms) falls on today's date. */
    public boolean isSameDay(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
