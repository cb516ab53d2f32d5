/*
 * Routes app logging and monitoring into one static LoganWriter. init builds the writer from the
 * app's internal and external files directories, marks the manager initialized and installs a
 * status listener that reports codes to ExceptionReporter, skipping an excluded set. log, flush
 * and upload reach the writer only after that, and upload also needs an uploader given through
 * setUploadCodec. monitor reads a JSON request and either builds MonitorModel entries for
 * client-log types and uploads them, or hands the request to a dedicated monitor or to registered
 * listeners.
 */
package app.logan;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.dianping.logan.LoganBusinessType;
import com.velvatra.environment.EnvironmentService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import app.debug.DebugLog;
import monitor.TrtcMonitor;
import monitor.YunxinMonitor;
import monitor.ZegoMonitor;
import report.ExceptionReporter;

public class LoganManager {
    public static StatusListener statusListener;
    public static boolean debug;
    public static LoganWriter writer;
    /**
     * volatile, so a thread that reads it as true also sees the writer assigned before init set
     * it.
     */
    public static volatile boolean initialized;
    public static LoganUploader uploader;
    /**
     * Receives requests whose business type has no dedicated branch in monitor.
     */
    public static List<BusinessListener> businessListeners;
    /**
     * Codes the listener installed by init does not report; filled by initExcludedIds.
     */
    public static HashSet<Integer> excludedStatusCodes;

    static {
        AppMethodBeat.i(16203);
        debug = false;
        initialized = false;
        uploader = null;
        businessListeners = new ArrayList<>();
        excludedStatusCodes = new HashSet<>();
        AppMethodBeat.o(16203);
    }

    public interface BusinessListener {
        void handle(LoganBusinessType loganBusinessType, JSONObject jSONObject);
    }

    /**
     * Returns the live set, not a copy, so changes made by the caller alter which codes are
     * reported.
     */
    public static HashSet getExcludedStatusCodes() {
        return excludedStatusCodes;
    }

    /**
     * Appends without a duplicate check, so a listener registered twice is called twice per
     * matching request.
     */
    public static void register(BusinessListener businessListener) {
        AppMethodBeat.i(16199);
        businessListeners.add(businessListener);
        AppMethodBeat.o(16199);
    }

    public static void flush() {
        AppMethodBeat.i(16174);
        if (initialized && writer != null) {
            writer.flush();
            AppMethodBeat.o(16174);
        } else {
            Log.e("Logan", "Please initialize Logan first");
            AppMethodBeat.o(16174);
        }
    }

    public static void init(int maxFileSizeInMb) {
        AppMethodBeat.i(16169);
        // Both directories are needed. If the context gives null for either, init leaves
        // initialized false and returns without creating a writer or a listener.
        File filesDir = EnvironmentService.getInstance().getContext().getFilesDir();
        File externalFilesDir = EnvironmentService.getInstance().getContext().getExternalFilesDir(null);
        if (filesDir == null || externalFilesDir == null) {
            initialized = false;
            AppMethodBeat.o(16169);
            return;
        }
        // External logs go to a logan_v1 subfolder of the external files directory, and the
        // builder turns maxFileSizeInMb into bytes.
        initWriter(new LoganConfig.Builder().setInternalDir(filesDir.getAbsolutePath()).setMaxFileSizeMb((long) maxFileSizeInMb).setExternalDir(externalFilesDir.getAbsolutePath() + File.separator + "logan_v1").setKey("YOUR_LOGAN_KEY16".getBytes()).setIv("YOUR_LOGAN_IV_16".getBytes()).build());
        // Set only after initWriter returns, so the guards in log, flush and upload never see the
        // flag before the writer is assigned.
        initialized = true;
        initExcludedIds();
        setStatusListener(new StatusListener() {
            @Override
            public void onStatus(String message, int statusCode) {
                AppMethodBeat.i(16153);
                // Example: -1010 is in the excluded set and is dropped; any other code, such as
                // -3000, is reported as the string "-3000".
                if (LoganManager.getExcludedStatusCodes().contains(Integer.valueOf(statusCode))) {
                    AppMethodBeat.o(16153);
                    return;
                }
                ExceptionReporter.instance.report("Logan.SCENE", "Logan.STATUS", "" + statusCode);
                AppMethodBeat.o(16153);
            }
        });
        AppMethodBeat.o(16169);
    }

    public static void initWriter(LoganConfig loganConfig) {
        AppMethodBeat.i(16165);
        writer = LoganWriter.create(loganConfig);
        AppMethodBeat.o(16165);
    }

    public static void initExcludedIds() {
        AppMethodBeat.i(16170);
        // Clearing first keeps the set to exactly these four codes after each init.
        excludedStatusCodes.clear();
        excludedStatusCodes.add(Integer.valueOf(-1010));
        excludedStatusCodes.add(Integer.valueOf(-1020));
        excludedStatusCodes.add(Integer.valueOf(-2010));
        excludedStatusCodes.add(Integer.valueOf(-4010));
        AppMethodBeat.o(16170);
    }

    /**
     * Does nothing unless init has succeeded and the uploader is non-null, so it must be called
     * after init. The uploader is kept here for upload and also given to the writer.
     */
    public static void setUploadCodec(LoganUploader loganUploader) {
        AppMethodBeat.i(16171);
        if (!initialized || writer == null || loganUploader == null) {
            AppMethodBeat.o(16171);
            return;
        }
        uploader = loganUploader;
        writer.setUploader(loganUploader);
        AppMethodBeat.o(16171);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Does nothing until init or setStatusListener installs a listener.
     */
    public static void notifyStatus(String message, int statusCode) {
        AppMethodBeat.i(16191);
        if (statusListener != null) {
            statusListener.onStatus(message, statusCode);
        }
        AppMethodBeat.o(16191);
    }

    /**
     * Ignores null input, requests whose platform lacks "Android" and requests missing businessId
     * or traceId. Any exception inside, such as a malformed monitorTime array, is caught and only
     * printed.
     */
    public static void monitor(JSONObject object) {
        AppMethodBeat.i(16198);
        if (object == null) {
            AppMethodBeat.o(16198);
            return;
        }
        try {
            String platform = object.getString("platform");
            if (platform != null && platform.contains("Android")) {
                String businessId = object.getString("businessId");
                String traceId = object.getString("traceId");
                String remark = object.getString("remark");
                String startTime = object.getString("startTime");
                String endTime = object.getString("endTime");
                if (TextUtils.isEmpty(businessId) || TextUtils.isEmpty(traceId)) {
                    AppMethodBeat.o(16198);
                } else if (TextUtils.equals(businessId, LoganBusinessType.CLIENT_LOG.key) || TextUtils.equals(businessId, LoganBusinessType.IM_SELF_BUILD.key)) {
                    String monitorTime = object.getString("monitorTime");
                    if (TextUtils.isEmpty(monitorTime)) {
                        AppMethodBeat.o(16198);
                        return;
                    }
                    JSONArray monitorDates = JSON.parseArray(monitorTime);
                    if (monitorDates.size() == 0) {
                        AppMethodBeat.o(16198);
                        return;
                    }
                    List<MonitorModel> models = new LinkedList<>();
                    for (int i = 0; i < monitorDates.size(); i++) {
                        MonitorModel model = new MonitorModel();
                        model.date = monitorDates.getString(i);
                        model.traceId = traceId;
                        model.remark = remark;
                        model.setStartTime(monitorDates.getString(i), startTime);
                        model.setEndTime(monitorDates.getString(i), endTime);
                        LoganBusinessType.getType(businessId);
                        models.add(model);
                        // Both lines repeat the whole request on every pass. logClient goes
                        // through the same writer and is dropped if Logan is not initialized.
                        DebugLog.log("monitor_uploadModel date" + object.toJSONString());
                        logClient("monitor_uploadModel date" + object.toJSONString(), 3);
                    }
                    upload(models);
                    AppMethodBeat.o(16198);
                } else if (TextUtils.equals(businessId, LoganBusinessType.YUNXIN.key)) {
                    new YunxinMonitor(object).upload();
                    AppMethodBeat.o(16198);
                } else if (TextUtils.equals(businessId, LoganBusinessType.ZEGO.key)) {
                    new ZegoMonitor(object).upload();
                    AppMethodBeat.o(16198);
                } else if (TextUtils.equals(businessId, "TRTC")) {
                    new TrtcMonitor(object).upload();
                    AppMethodBeat.o(16198);
                } else {
                    // If getType returns null, the request is dropped without notifying any
                    // listener.
                    LoganBusinessType type = LoganBusinessType.getType(businessId);
                    if (type != null) {
                        for (BusinessListener listener : businessListeners) {
                            listener.handle(type, object);
                        }
                    }
                    AppMethodBeat.o(16198);
                }
            } else {
                AppMethodBeat.o(16198);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(16198);
        }
    }

    public static void upload(List<MonitorModel> monitorModels) {
        AppMethodBeat.i(16177);
        // Logs an error and drops the models when init has not run or no uploader was set;
        // otherwise the writer gets both.
        if (!initialized || writer == null) {
            Log.e("Logan", "Please initialize Logan first");
            AppMethodBeat.o(16177);
        } else if (uploader == null) {
            Log.e("Logan", "Please initialize Logan uploadrunable first");
            AppMethodBeat.o(16177);
        } else {
            writer.upload(monitorModels, uploader);
            AppMethodBeat.o(16177);
        }
    }

    public static void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    public static void logClient(String content, int level) {
        AppMethodBeat.i(16172);
        log(content, level, LoganBusinessType.CLIENT_LOG);
        AppMethodBeat.o(16172);
    }

    /**
     * Logs an error and drops the entry when init has not completed; otherwise the writer gets the
     * content, level and type unchanged.
     */
    public static void log(String content, int level, LoganBusinessType type) {
        AppMethodBeat.i(16173);
        if (!initialized || writer == null) {
            Log.e("Logan", "Please initialize Logan first");
            AppMethodBeat.o(16173);
            return;
        }
        writer.write(content, level, type);
        AppMethodBeat.o(16173);
    }
}
