/*
 * Turns a crash log file into a JSON report and uploads it. initialize must be called first,
 * because every other method reads the static application, params, config, reportUrl and strategy
 * it stores. sendCrashLog either reads an already assembled report or asks buildReportContent to
 * parse the file, apply the rate limit and rewrite the file as JSON. The resulting text goes to
 * CrashUploader, and the local file is deleted only after a successful upload.
 */
package crash;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import app.logan.LoganManager;

import app.lifecycle2.CrashLogStore;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.Map;

import ks.LogFileUtils;
import ks.ProcessUtils;
import xcrash.TombstoneParser;

import app.info.CrashConfig;

import org.json.JSONObject;

/**
 * 崩溃信息上报
 *
 */
public class CrashReporter {
    public static Application application;
    public static CrashMonitor.Options params;
    public static CrashConfig config;
    public static String reportUrl;
    /**
     * Rate limiter consulted once for each report that buildReportContent builds; initialize sets
     * it to a ReportLimiter.
     */
    public static ReportStrategy strategy;

    public static final String tag = CrashReporter.class.getSimpleName();

    public static void initialize(Application application, CrashMonitor.Options params) {
        if (PatchDispatcher.dispatch(new Object[]{application, params}, null, true, 6796, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(88725);
        CrashReporter.application = application;
        CrashReporter.params = params;
        config = params.config;
        reportUrl = params.reportUrl;
        strategy = new ReportLimiter();
        AppMethodBeat.o(88725);
    }

    /**
     * isPrebuilt is true when filePath already holds JSON written by buildReportContent, so on
     * that path parsing and rate limiting are skipped.
     */
    public static void sendCrashLog(String filePath, String fileName, final boolean isPrebuilt) {
        if (PatchDispatcher.dispatch(new Object[]{filePath, fileName, new Boolean(isPrebuilt)}, null, true, 6796, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(88745);
        String content;
        if (isPrebuilt) {
            // The file already holds an assembled report
            content = LogFileUtils.readFile(filePath);
        } else {
            content = buildReportContent(filePath, fileName);
        }

        // Empty content covers a null return from buildReportContent, which happens for ignored
        // watchdog timeouts, rate-limited reports and assembly errors.
        if (TextUtils.isEmpty(content)) {
            LoganManager.logClient("日志内容为空!", 5);
            AppMethodBeat.o(88745);
            return;
        }

        if (config.isDebug()) {
            // Debug output is split into 4000-character pieces. For 9000 characters, the loop logs
            // 0–4000 and 4000–8000, then logs the last 1000 in the else branch.
            if (content.length() > 4000) {
                for (int start = 0; start < content.length(); start += 4000) {
                    int max = start + 4000;
                    if (max < content.length()) {
                        Log.i(tag, content.substring(start, max));
                    } else {
                        Log.i(tag, content.substring(start, content.length()));
                    }
                }
            } else {
                Log.i(tag, "crashContent = " + content);
            }
        }

        // The upload is asynchronous, and the callback deletes the local file only on a successful
        // response, so a failed upload leaves the file in place.
        CrashUploader.upload(content, new CrashUploader.UploadCallback() {
            @Override
            public void onUploadSuccess() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 6795, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(88711);
                Log.i(tag, "删除本地日志文件");
                CrashLogStore.delete(filePath);
                AppMethodBeat.o(88711);
            }
        });
        AppMethodBeat.o(88745);
    }

    /**
     * Parses a crash file into a report, overwrites the file with the report's JSON and returns
     * it. It returns null when the crash is ignored, rate limited, or assembly throws.
     */
    public static String buildReportContent(String filePath, String fileName) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{filePath, fileName}, null, true, 6796, 3);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(88747);
        try {
            String text = null;
            String tid = null;
            String summaryLine = "";
            // type 1 is the default kept for java and for any unrecognised crash type. anr sets 3
            // and native sets 2, matching the types ReportLimiter distinguishes.
            int type = 1;
            Map<String, String> logMap = TombstoneParser.parse(filePath, fileName);
            String crashType = logMap.get("Crash type");
            String foregroundProcessName = ProcessUtils.getProcessName(application);
            if ("java".equals(crashType)) {
                // A missing tname entry makes trim throw, and the catch below turns that into a
                // null result.
                tid = logMap.get("tname").trim();
                if (params != null && params.includeLogcat) {
                    text = logMap.get("java stacktrace") + "\n\n" +
                            "+++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++\n\n" +
                            "logcat:\n" + logMap.get("logcat") + "\n" +
                            "+++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++\n";
                } else {
                    text = logMap.get("java stacktrace");
                }
                // Finalizer watchdog timeouts are dropped here as in CrashHandler. Their file is
                // deleted because it will never be sent.
                if (tid.equals("FinalizerWatchdogDaemon") && text.contains("TimeoutException")) {
                    CrashLogStore.delete(filePath);
                    AppMethodBeat.o(88747);
                    return null;
                }
                if (!TextUtils.isEmpty(text)) {
                    summaryLine = summaryLine(text);
                }
            } else if ("anr".equals(crashType)) {
                // ANR and native reports send the whole raw file as their text instead of a parsed
                // field.
                text = LogFileUtils.readFile(filePath);
                summaryLine = "ANR";
                type = 3;
            } else if ("native".equals(crashType)) {
                text = LogFileUtils.readFile(filePath);
                summaryLine = "JNI Crash";
                type = 2;
            }
            // The limit is checked only after parsing. With ReportLimiter, an allowed call also
            // raises that type's stored count, and a refused report returns null and keeps its
            // file.
            if (!strategy.shouldReport(type, config.isDebug(), application)) {
                AppMethodBeat.o(88747);
                return null;
            }
            Map<String, String> reportMap = ReportFields.build(config, ReportFields.typeOf(type), tid, summaryLine, foregroundProcessName);
            ReportFields.fill(reportMap, text, config, CrashMonitor.getInstance().getExtraInfo());
            String newContent = new JSONObject(reportMap).toString();
            // Writing the JSON back lets a later sendCrashLog call with isPrebuilt true send it
            // without rebuilding.
            LogFileUtils.writeFile(filePath, newContent);
            AppMethodBeat.o(88747);
            return newContent;
        } catch (Exception e) {
            LoganManager.logClient("数据组装过程异常!", 5);
            AppMethodBeat.o(88747);
            return null;
        }
    }

    /**
     * A text whose first line is "java.lang.NullPointerException", followed by a line break and
     * frames, gives just that first line. A 250-character text with no line break gives its first
     * 100 characters, and a 40-character one is returned whole.
     */
    public static String summaryLine(String stacktrace) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{stacktrace}, null, true, 6796, 1);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(88733);
        // First line, or at most 100 characters when there is no line break
        int seperatorPosition = stacktrace.indexOf('\n');
        if (-1 != seperatorPosition) {
            seperatorPosition = stacktrace.indexOf('\n');
        } else if (100 >= stacktrace.length()) {
            seperatorPosition = stacktrace.length();
        } else {
            seperatorPosition = 100;
        }
        String summaryLine = stacktrace.substring(0, seperatorPosition);
        AppMethodBeat.o(88733);
        return summaryLine;
    }
}
