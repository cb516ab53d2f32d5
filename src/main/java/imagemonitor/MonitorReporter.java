/*
 * Keeps the monitor's shared state in static collections and sends it in batches. The image
 * listener looks up the per-model load record through getInstance and getLoadRecord, so a record
 * must be stored with putLoadRecord under the same model key before the load completes. Each save
 * method appends a report to its own queue and, once the queue reaches ImageMonitor's batch size,
 * moves its contents into a new list and uploads it through the ReportApi endpoints on the io
 * scheduler.
 */
package imagemonitor;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import com.app.imagemonitor.MonitorPeriodReportModel;
import com.app.imagemonitor.MonitorReportModel;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;
import com.elralix.net.params.RequestParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 上报监控数据
 */
public class MonitorReporter {
    public static final String TAG = MonitorReporter.class.getSimpleName();

    //图片有问题的上报数据
    public static List<MonitorReportModel> imageReports = Collections.synchronizedList(new ArrayList<MonitorReportModel>());
    //正常图片上报
    public static List<MonitorPeriodReportModel> periodReports = Collections.synchronizedList(new ArrayList<MonitorPeriodReportModel>());
    //正在加载的图片信息
    public static Map<Object,ImageLoadRecord> pendingLoads = new ConcurrentHashMap<>();

    /**
     * Volatile keeps double-checked locking from publishing a partly built instance.
     */
    public static volatile MonitorReporter instance;
    public static MonitorReporter getInstance() {
        if (instance == null) {
            synchronized (MonitorReporter.class) {
                // Checking again inside the lock means two threads that both passed the first
                // check still create only one instance.
                if (instance == null) {
                    instance = new MonitorReporter();
                }
            }
        }
        return instance;
    }

    /**
     * ConcurrentHashMap rejects null keys, so a null model throws NullPointerException here.
     */
    public ImageLoadRecord getLoadRecord(Object cache) {
        if(pendingLoads.containsKey(cache)) {
            return pendingLoads.get(cache);
        }
        return null;
    }

    /**
     * A later record under an equal key replaces the earlier one. A null record also throws,
     * because the map does not accept null values.
     */
    public void putLoadRecord(Object cache, @NonNull ImageLoadRecord record) {
        pendingLoads.put(cache, record);
    }

    //存储正常图片上报
    public void savePeriodReport(@NonNull MonitorPeriodReportModel periodModel) {
        // When the queue reaches the batch size, it is copied and cleared, then the copy is
        // uploaded. A batch size of 1 or less uploads every report. Errors are logged, not thrown,
        // so callers in the image pipeline are not disrupted.
        try {
            // Locking the list itself keeps the add, size check, copy and clear as one step.
            // Without it, two threads could upload the same entries, or a report added between the
            // copy and the clear would be lost.
            synchronized (periodReports) {
                periodReports.add(periodModel);
                if(periodReports.size() >= ImageMonitor.getPeriodBatchSize()) {
                    // With a batch size of 20, the 20th add copies all 20 reports and leaves the
                    // queue empty for the next batch.
                    List<MonitorPeriodReportModel> sendList = new ArrayList<>(periodReports);
                    periodReports.clear();
                    uploadPeriodReports(sendList);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "savePeriodReportResult fail: " + e.getMessage());
        }
    }

    //存储异常图片上报
    public void saveQualityReport(@NonNull MonitorReportModel reportModel) {
        try {
            // Same batching as savePeriodReport, but with the quality batch size from
            // ImageMonitor.
            synchronized (imageReports) {
                imageReports.add(reportModel);
                if(imageReports.size() >= ImageMonitor.getReportBatchSize()) {
                    List<MonitorReportModel> sendList = new ArrayList<>(imageReports);
                    imageReports.clear();
                    uploadQualityReports(sendList);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "saveReportResult fail: " + e.getMessage());
        }
    }

    @SuppressLint("CheckResult")
    public final void uploadQualityReports(final List<MonitorReportModel> reports) {
        // The whole batch is sent as one "list" parameter. The subscriber ignores the outcome, and
        // a failed batch is not re-queued.
        RequestParam.Builder builder = RequestParam.paramBuilder();
        builder.putParam("list", reports);
        // retry(3L) resubscribes after an error up to three times, so there are at most four
        // attempts. The request body is built on the calling thread, and only the network call
        // runs on io.
        ApiServiceManager.getInstance()
                .obtainService(ReportApi.class)
                .reportQuality(builder.build().getRequestBody())
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ResultSubscriber<String>() {

                });
    }

    @SuppressLint("CheckResult")
    public final void uploadPeriodReports(final List<MonitorPeriodReportModel> models) {
        RequestParam.Builder builder = RequestParam.paramBuilder();
        // Period reports use the same single "list" parameter as quality reports.
        builder.putParam("list", models);
        ApiServiceManager.getInstance()
                .obtainService(ReportApi.class)
                .reportPeriod(builder.build().getRequestBody())
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ResultSubscriber<String>() {

                });
    }

    /**
     * Both endpoints receive the batches built by the upload methods.
     */
    @Host("https://api.valvono.example")
    public interface ReportApi {
        /**
         * These paths are resolved against the host given in the Host annotation.
         */
        @POST("/materialMonitor/v1/material/quality/report")
        Flowable<ResponseResult<String>> reportQuality(@Body RequestBody requestBody);

        @POST("/materialMonitor/v1/material/period/report")
        Flowable<ResponseResult<String>> reportPeriod(@Body RequestBody requestBody);
    }
}
