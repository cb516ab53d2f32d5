/*
 * Caps how many reports of each type are allowed per time window. It keeps a window start time and
 * a count for each type in that type's own SharedPreferences file.
 */
package crash;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

/**
 * 上报次数限制
 */
public class ReportLimiter implements ReportStrategy {
    /**
     * Per-window maximum for type 1 reports; the next two fields give the maximums for types 2 and
     * 3.
     */
    public static int _AppLaunches = 5;

    public static int sReportJniCrash = 5;
    public static int sReportAnr = 5;
    /**
     * Window length in milliseconds: 86400000 is 24 hours.
     */
    public static long sReportPeriod = 86400000L;

    /**
     * 当前是否是调试模式或需要上报
     */
    @Override
    public boolean shouldReport(int type, boolean isDebug, Application application) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(type), new Boolean(isDebug), application}, this, false, 6800, 0);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(88792);
        String spFile = "";
        int reportMax = 0;

        if (type == 1) {
            spFile = "crash_preferences";
            reportMax = _AppLaunches;
        } else if (type == 2) {
            spFile = "jni_crash_preferences";
            reportMax = sReportJniCrash;
        } else if (type == 3) {
            spFile = "anr_crash_preferences";
            reportMax = sReportAnr;
        }

        SharedPreferences preferences = application.getSharedPreferences(spFile, Context.MODE_PRIVATE);
        long begin = System.currentTimeMillis();
        long lastBegin = preferences.getLong("baseReportTime", 0);
        int reportCount = preferences.getInt("reportCount", 0);
        SharedPreferences.Editor editor = preferences.edit();
        long diff = begin - lastBegin;
        // Inside a running window the count rises by one for each allowed report. With a maximum
        // of 5, the sixth call within 24 hours returns false. In debug mode calls still count but
        // are never refused.
        if (diff > 0 && diff < sReportPeriod) {
            if (!isDebug && reportCount >= reportMax) {
                AppMethodBeat.o(88792);
                return false;
            }
            editor.putInt("reportCount", reportCount + 1);
            editor.apply();
            AppMethodBeat.o(88792);
            return true;
        } else {
            editor.putLong("baseReportTime", begin);
            editor.putInt("reportCount", 1);
            editor.apply();
        }
        AppMethodBeat.o(88792);
        return true;
    }


}
