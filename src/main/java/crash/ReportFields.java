package crash;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

import app.info.CrashConfig;

/**
 * The fields of a crash report, as the report JSON carries them.
 */
public class ReportFields {

    /** The report's type name of a crash type (1 Java, 2 native, 3 ANR). */
    public static String typeOf(int type) {
        switch (type) {
            case 2:
                return "native";
            case 3:
                return "anr";
            default:
                return "java";
        }
    }

    /** The head of a report: what crashed, where, and the app and device it happened on. */
    public static Map<String, String> build(CrashConfig config, String type, String threadName, String reason, String processName) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("type", type);
        map.put("reason", reason == null ? "" : reason);
        map.put("threadName", threadName == null ? "" : threadName);
        map.put("processName", processName == null ? "" : processName);
        map.put("crashTime", String.valueOf(System.currentTimeMillis()));
        map.put("appId", config.appId);
        map.put("appVersion", config.appVersion);
        map.put("channel", config.channel);
        map.put("deviceId", config.deviceId);
        map.put("userId", config.userId);
        map.put("brand", String.valueOf(Build.BRAND));
        map.put("model", String.valueOf(Build.MODEL));
        map.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        return map;
    }

    /** Adds the crash text and the monitor's extra information. */
    public static void fill(Map<String, String> map, String text, CrashConfig config, Map<String, String> extraInfo) {
        map.put("content", text == null ? "" : text);
        map.put("debug", String.valueOf(config.isDebug()));
        if (extraInfo != null) {
            for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }
}
