package common;

import java.util.ArrayList;
import java.util.List;

/** Month labels of the income date picker. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** One label a month, from..to inclusive: 3..5 gives "3月", "4月", "5月". */
    public static List<String> monthRange(int from, int to) {
        List<String> months = new ArrayList<>();
        for (int month = from; month <= to; month++) {
            months.add(month + "月");
        }
        return months;
    }

    /** A month number as the two digits of a month key: 7 gives "07". */
    public static String formatMonth(int month) {
        return month < 10 ? "0" + month : String.valueOf(month);
    }
}
